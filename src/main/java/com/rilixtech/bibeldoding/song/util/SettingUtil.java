/*
 * Saves the keep-screen-on choice in default shared preferences and applies it to an activity's
 * window at once; the saved flag reads back as false until it has been set.
 */
package com.rilixtech.bibeldoding.song.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.WindowManager;

public class SettingUtil {
  private static final String PREF_SCREEN_ON = "screenDevicePref";

  /**
   * Reassigned on every call, so it carries nothing between calls.
   */
  private static SharedPreferences sharedPreferences;

  public static void keepScreenOn(Activity activity, boolean isKeepOn) {
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putBoolean(PREF_SCREEN_ON, isKeepOn);
    // apply saves in the background, while the window flag below changes immediately.
    editor.apply();
    if (isKeepOn) {
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    } else {
      activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }

  public static boolean isKeepScreenOn(Context context) {
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    return sharedPreferences.getBoolean(PREF_SCREEN_ON, false);
  }
}
