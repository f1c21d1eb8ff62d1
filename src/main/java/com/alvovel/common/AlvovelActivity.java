package com.alvovel.common;

import android.os.Bundle;

import com.alvovel.channel.ChannelAPI;
import com.unity3d.player.UnityPlayerActivity;

/** The game's main activity: it runs the Unity player and starts the channel plug-in. */
public class AlvovelActivity extends UnityPlayerActivity {
	public static AlvovelActivity sharedActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sharedActivity = this;
		ChannelAPI.OnCreate(this, savedInstanceState);
	}
}
