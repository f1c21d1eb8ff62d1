/*
 * Drives ChannelAPI and the UC SDK as the game would, then checks what reached the stubs.
 * UCGameSDK logs each call under the tag "UCGameSDK", and UnityPlayer logs each message to the
 * game under "Unity". Tests that log in first point the system property checklogin.url at a fresh
 * local CheckLoginServer.
 */
package com.alvovel.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import cn.uc.gamesdk.UCGameSDK;

import com.alvovel.common.AlvovelActivity;
import com.alvovel.example.ChannelExample;

import gameserver.CheckLoginServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** What the game does, through ChannelAPI as the game's scripts call it. ChannelAPI's statics live for the whole run. */
@RunWith(RobolectricTestRunner.class)
public class ChannelAPITest {
	@Before
	public void launch() {
		// Launching runs AlvovelActivity.onCreate, which sets sharedActivity and calls
		// ChannelAPI.OnCreate; the UC setup that the first test checks is logged by this step
		// alone.
		Robolectric.buildActivity(AlvovelActivity.class).setup();
	}

	/**
	 * Joins the messages under the tag one per line, so an assertion can match consecutive calls
	 * such as "logout\ndestoryFloatButton".
	 */
	private static String logs(String tag) {
		StringBuilder all = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			all.append(item.msg).append('\n');
		return all.toString();
	}

	@Test
	public void startInitialisesUcAndInitAnswersOnce() {
		String uc = logs("UCGameSDK");
		assertTrue(uc, uc.contains("setBindOperation\nsetOrientation LANDSCAPE\nsetLoginUISwitch USE_WIDGET\n"
				+ "initSDK cpId=48692 serverId=0 gameId=549879"));
		ChannelAPI.SetReceiver("GameObject");
		// Init is called twice, but the Unity log must hold exactly one OnInitSuccess, sent to the
		// receiver set just before.
		ChannelAPI.Init();
		ChannelAPI.Init();
		assertEquals("GameObject OnInitSuccess Success\n", logs("Unity"));
	}

	@Test
	public void loginSendsTheCheckedUser() throws Exception {
		System.setProperty("checklogin.url", CheckLoginServer.start());
		ChannelAPI.Login();
		// The login check goes to the server named in checklogin.url, so the test idles the looper
		// until IsLanded holds or five seconds pass.
		ChannelExample.waitFor(ChannelAPI::IsLanded);
		assertTrue(logs("UCGameSDK").contains("createFloatButton\nshowFloatButton"));
		// The message reads "<receiver> OnLoginSuccess <json>", so index 1 is the user JSON. 10001
		// is the first id a fresh CheckLoginServer gives (10001 plus an empty map's size).
		String[] message = logs("Unity").split(" OnLoginSuccess ");
		JSONObject user = new JSONObject(message[1]);
		assertEquals("10001", user.getString("userId"));
		assertEquals(UCGameSDK.defaultSDK().getSid(), user.getString("sessionId"));
		assertEquals("Success", user.getString("result"));
	}

	@Test
	public void refusedLoginSendsNothing() throws Exception {
		System.setProperty("checklogin.url", CheckLoginServer.start());
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(printed, true));
		ChannelObject channel = new ChannelObject();
		try {
			// An empty session id makes CheckLoginServer answer "fail". The test captures stdout
			// to wait for that word and restores it in finally.
			channel.doRequest(AlvovelActivity.sharedActivity, "");
			ChannelExample.waitFor(() -> printed.toString().contains("fail"));
		} finally {
			System.setOut(out);
		}
		assertEquals("fail\n", printed.toString());
		assertFalse(channel.IsLanded());
		assertEquals("", logs("Unity"));
	}

	@Test
	public void roleDataGoesToUc() {
		ChannelAPI.sendUcData("7", "Mage", "30");
		assertTrue(logs("UCGameSDK").contains(
				"submitExtendData loginGameRole {\"roleId\":\"7\",\"roleName\":\"Mage\",\"roleLevel\":\"30\",\"zoneId\":0,"));
	}

	@Test
	public void buyHandsUcTheOrder() throws Exception {
		// The price "6.00" appears as amount=6.0, the float's text in PaymentInfo's toString.
		ChannelAPI.AndroidBuy("order-9", "gem60", "60 gems", "6.00", "pass", "7", "Mage");
		assertTrue(logs("UCGameSDK").contains("pay amount=6.0 roleId=7 roleName=Mage transactionNumCP=order-9 serverId=0"));
	}

	@Test
	public void quitWithContinueKeepsTheGame() {
		ChannelAPI.Quit();
		ShadowLooper.idleMainLooper();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		String uc = logs("UCGameSDK");
		assertTrue(uc.contains("exitSDK"));
		assertFalse(uc.contains("destoryFloatButton"));
	}

	@Test
	public void logoutDestroysTheFloatButton() {
		// Logout starts on the SDK side and reaches the game through the listener given to
		// setLogoutNotifyListener.
		UCGameSDK.defaultSDK().logout();
		assertTrue(logs("UCGameSDK").contains("logout\ndestoryFloatButton"));
	}
}
