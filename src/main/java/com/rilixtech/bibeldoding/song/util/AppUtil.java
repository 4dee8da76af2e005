/*
 * Extracts the bundled MIDI archive into the storage folder that FileUtil.appMidiFolder picks and
 * saves the resulting path in preferences. When no storage has enough room, it shows a warning
 * dialog instead.
 */
package com.rilixtech.bibeldoding.song.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rilixtech.bibeldoding.R;

public class AppUtil {

  public static void unzipMidiFiles(final Context context) {
    FileAndStatus fileAndStatus = FileUtil.appMidiFolder(context);
    // Status 1 means neither storage has the 16 MB that appMidiFolder requires, so nothing is
    // unpacked.
    if (fileAndStatus.getStatus() == 1) {
      // Called from ConfigurationTask's background thread: the dialog needs the main thread.
      new Handler(Looper.getMainLooper()).post(() -> {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.dialog_no_space))
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.dialog_ok), (dialog, id) -> {
            });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
      });
    } else {
      // unpackZip returns an empty string on failure; it is stored as is, and isMidiFilesExist
      // then reports false.
      String midiFolderPath = ZipUtil.unpackZip(context);
      FileUtil.setMidiFilesPath(context, midiFolderPath);
    }
  }

  public static boolean isMidiFilesExist(final Context context) {
    return FileUtil.isMidiFolderFilesExist(context);
  }
}
