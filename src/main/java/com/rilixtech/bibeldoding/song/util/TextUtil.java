/*
 * Converts a pixel size to sp by dividing by the display's scaled density; for example, 48 px at
 * 2.0 gives 24.
 */
package com.rilixtech.bibeldoding.song.util;

import android.content.Context;

public class TextUtil {
  public static float pixelsToSp(Context context, float px) {
    float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
    return px / scaledDensity;
  }
}
