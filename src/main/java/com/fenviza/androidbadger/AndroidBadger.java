/*
 * Sets the launcher icon's badge count from Unity by giving ShortcutBadger the current Unity
 * activity's application context.
 */
package com.fenviza.androidbadger;

import android.app.Activity;
import android.content.Context;

import com.unity3d.player.UnityPlayer;

import me.leolin.shortcutbadger.ShortcutBadger;

public class AndroidBadger
{
    public static void SetBadgeNumber(int count)
    {
        // currentActivity must be non-null when this runs, or the next line throws a
        // NullPointerException.
        Activity mUnityActivity = UnityPlayer.currentActivity;
        Context context = mUnityActivity.getApplicationContext();
        ShortcutBadger.applyCount(context, count);
    }
}
