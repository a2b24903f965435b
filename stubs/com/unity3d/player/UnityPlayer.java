package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Unity engine's UnityPlayer (no engine runs here): holds the current activity
 * and logs the messages that would go to the game's scene.
 */
public class UnityPlayer {
    private static final String TAG = "Unity";

    public static Activity currentActivity;

    /**
     * Only logs; Unity itself calls that method on the named GameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }
}
