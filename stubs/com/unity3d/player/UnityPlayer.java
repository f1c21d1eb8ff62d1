// Stand-in for the Unity engine (not rebuilt): it logs each message the plug-in sends to the game.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String receiver, String method, String message) {
		Log.d("Unity", receiver + " " + method + " " + message);
	}
}
