// Stand-in for the Unity engine's UnityPlayer: the engine is the host that loads this plug-in and
// can't be had here. It logs each message, so a run shows what reached the game's objects.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        // Only logs; Unity delivers it to the named object's method.
        Log.i("UnityPlayer", gameObject + "." + methodName + ": " + message);
    }
}
