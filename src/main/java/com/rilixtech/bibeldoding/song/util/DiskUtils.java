package com.rilixtech.bibeldoding.song.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

public class DiskUtils {
  private final static String TAG = "DiskUtils";

  /**
   * Returns free megabytes on external storage or on the data partition that holds the app's own
   * files folder, cut down to whole MB.
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
  public static int freeSpace(boolean external) {
    //setup stats
    StatFs statFs = getStats(external);
    //initialize the variables we will populate
    long blockSize;
    long availableBlocks;
    //use the methods available for 18+
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      availableBlocks = statFs.getAvailableBlocksLong();
      blockSize = statFs.getBlockSizeLong();
    } else {
      @SuppressWarnings("deprecation") //for support of < 18, ignore deprecation
      int availBlocks = statFs.getAvailableBlocks();
      availableBlocks = availBlocks;
      //noinspection deprecation
      blockSize = statFs.getBlockSize();
    }
    //perform calculation and return
    long mbAvailable = availableBlocks * blockSize / (1024 * 1024);
    Log.d(TAG, " Free Space = " + mbAvailable);
    return (int) mbAvailable;
  }

  private static StatFs getStats(boolean external) {
    String path;
    if (external) {
      path = Environment.getExternalStorageDirectory().getAbsolutePath();
    } else {
      path = Environment.getDataDirectory().getAbsolutePath();
    }
    return new StatFs(path);
  }
}
