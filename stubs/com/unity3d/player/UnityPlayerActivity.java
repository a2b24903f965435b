package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Unity engine's UnityPlayerActivity: the activity the game runs in, which makes
 * itself UnityPlayer.currentActivity.
 */
public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike Unity's own, this creates no player view and runs no engine.
        UnityPlayer.currentActivity = this;
    }
}
