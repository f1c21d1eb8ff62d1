package com.alvovel.example;

import static org.junit.Assert.fail;

import android.app.AlertDialog;

import com.alvovel.channel.ChannelAPI;
import com.alvovel.common.AlvovelActivity;

import gameserver.CheckLoginServer;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The example: it plays the game's C# scripts (Unity is not rebuilt) under Robolectric, the Android host.
 * Started by the README's command; the game's Exit ends the process.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelExample {
	/** Idles the main looper until done holds, for at most five seconds. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
	}

	@Test
	public void play() throws Exception {
		Robolectric.buildActivity(AlvovelActivity.class).setup();
		System.setProperty("checklogin.url", CheckLoginServer.start());
		ChannelAPI.SetReceiver("ChannelReceiver");
		ChannelAPI.Init();
		ChannelAPI.Login();
		waitFor(ChannelAPI::IsLanded);
		ChannelAPI.sendUcData("1001", "Hero", "12");
		ChannelAPI.AndroidBuy("order-1", "gem60", "60 gems", "6.00", "pb1", "1001", "Hero");
		ChannelAPI.Quit();
		ShadowLooper.idleMainLooper();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		fail("Exit did not end the game");
	}
}
