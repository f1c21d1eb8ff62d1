// Stand-in for the Unity engine (not rebuilt): the activity that runs the Unity player is a plain Activity here.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
