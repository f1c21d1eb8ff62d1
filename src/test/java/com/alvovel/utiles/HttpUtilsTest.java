/*
 * Checks that a post nobody answers reaches the listener as onCancelled, never as onResponse.
 */
package com.alvovel.utiles;

import static org.junit.Assert.assertEquals;

import com.alvovel.example.ChannelExample;

import java.net.ServerSocket;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
	@Test
	public void noReplyEndsInOnCancelled() throws Exception {
		int port;
		// Binding port 0 gets a free port, and closing the socket at once leaves nothing listening
		// there, so the post is refused.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		StringBuilder heard = new StringBuilder();
		ArrayList<NameValuePair> form = new ArrayList<NameValuePair>();
		form.add(new BasicNameValuePair("sessionid", "abc"));
		new HttpUtils(RuntimeEnvironment.getApplication()).doPost(new SdkHttpListener() {
			@Override
			public void onResponse(String response) {
				heard.append("response ").append(response);
			}

			@Override
			public void onCancelled() {
				heard.append("cancelled");
			}
		}, form, "http://127.0.0.1:" + port + "/checklogin/");
		// onPostExecute runs on the main looper, which waitFor idles until the listener has heard
		// something.
		ChannelExample.waitFor(() -> heard.length() > 0);
		assertEquals("cancelled", heard.toString());
	}
}
