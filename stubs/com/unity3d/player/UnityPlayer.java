/*
 * Stand-in for the Unity engine's player class (com.unity3d.player.UnityPlayer), which the Unity host
 * program provides at run time. It holds only the member the plugins use: the host's running Activity.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
