/*
 * Checks UserInfo's JSON round trip. parseJson reads the id from "id", while toJsonString writes
 * it as "userId"; sessionId, userName and result keep their names, and isGuest stays a number. An
 * empty string parses to null, and JSON without an id gives a UserInfo that is not valid.
 */
package com.alvovel.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
	@Test
	public void jsonInAndOut() throws Exception {
		UserInfo info = UserInfo.parseJson(
				"{\"id\":\"42\",\"sessionId\":\"s1\",\"userName\":\"Ann\",\"isGuest\":1,\"result\":\"Success\"}");
		assertTrue(info.isValid());
		JSONObject out = new JSONObject(info.toJsonString());
		assertEquals("42", out.getString("userId"));
		assertEquals("s1", out.getString("sessionId"));
		assertEquals("Ann", out.getString("userName"));
		assertEquals(1, out.getInt("isGuest"));
		assertEquals("Success", out.getString("result"));
	}

	@Test
	public void emptyOrWithoutIdIsNoUser() {
		assertNull(UserInfo.parseJson(""));
		assertFalse(UserInfo.parseJson("{\"sessionId\":\"s1\"}").isValid());
	}
}
