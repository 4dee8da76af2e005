package com.rilixtech.bibeldoding.song.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;

public class FileUtil {
  /**
   * The same key is used by the getter, the setter and isMidiFolderFilesExist.
   */
  private static final String PREF_MIDI_PATH = "midi_path";

  public static boolean isExternalStorageWritable() {
    String state = Environment.getExternalStorageState();
    return Environment.MEDIA_MOUNTED.equals(state);
  }

  public static String getMidiFilesPath(Context context) {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    return pref.getString(PREF_MIDI_PATH, "");
  }

  public static void setMidiFilesPath(Context context, String path) {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // commit() writes synchronously, so the path is stored before the caller moves on.
    pref.edit().putString(PREF_MIDI_PATH, path).commit();
  }

  /**
   * Builds the stored folder path plus "/", the number and ".mid". If no folder was stored, the
   * result starts with a bare "/".
   */
  public static String filePath(Context context, String number) {
    return getMidiFilesPath(context) + "/" + number + ".mid";
  }

  /**
   * True only if a folder path is stored, it exists, it is readable and it lists at least one
   * entry.
   */
  public static boolean isMidiFolderFilesExist(Context context) {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    String path = pref.getString(PREF_MIDI_PATH, "");
    Log.d("FileUtil", "Path PREF_MIDI_PATH " + path);
    if (path.equals("")) {
      return false;
    } else {
      File fileCurrent = new File(path);
      return fileCurrent.exists() && fileCurrent.canRead() && fileCurrent.list().length > 0;

    }
  }

  /**
   * Checks one file path. An empty string counts as missing and no File is made for it.
   */
  public static boolean isMidiFileExist(Context context, String midiPath) {
    if (midiPath.equals("")) {
      return false;
    } else {
      File fileCurrent = new File(midiPath);
      return fileCurrent.exists() && fileCurrent.canRead();
    }
  }

  /**
   * Picks where the MIDI files go. External storage is used when it has at least 16 MB free,
   * otherwise the internal files dir if the data partition has 16 MB, otherwise status 1. A file
   * is set on every path, even for status 1.
   */
  public static FileAndStatus appMidiFolder(Context context) {
    //set status 0 for internal, 1 for no space, 4 for writable external, 5 for non-writable external
    FileAndStatus fileAndStatus = new FileAndStatus();
    if (Environment.getExternalStorageDirectory() != null) {
      //device has external storage
      Log.d("ZipUtil", "External storage check.");
      File file;
      //check for available external
      if (DiskUtils.freeSpace(true) >= 16) {
        Log.d("ZipUtil", "pass minimum External space.");
        if (isExternalStorageWritable()) {
          Log.d("ZipUtil", "isExternalStorageWritable.");
          file = new File(context.getExternalFilesDir(null), "");
          fileAndStatus.setFile(file);
          fileAndStatus.setStatus(4);
        } else {
          // Status 5 still points at the external files dir, even though storage is not mounted
          // writable.
          Log.d("ZipUtil", "isExternalStorageReadable.");
          file = new File(context.getExternalFilesDir(null), "");
          fileAndStatus.setFile(file);
          fileAndStatus.setStatus(5);
        }
      }
      //no external space available, check internal
      else {
        file = context.getFilesDir();
        Log.d("ZipUtil", "internal storage check.");
        if (DiskUtils.freeSpace(false) >= 16) {
          Log.d("ZipUtil", "pass minimum internal space.");
          fileAndStatus.setFile(file);
          fileAndStatus.setStatus(0);
        }
        //no space at all, alert user
        else {
          Log.d("ZipUtil", "no internal space.");
          fileAndStatus.setFile(file);
          fileAndStatus.setStatus(1);
        }
      }
    }
    //no external storage
    else {
      File file = context.getFilesDir();
      if (DiskUtils.freeSpace(false) >= 16) {
        fileAndStatus.setFile(file);
        fileAndStatus.setStatus(0);
      } else {
        fileAndStatus.setFile(file);
        fileAndStatus.setStatus(1);
      }
    }
    return fileAndStatus;
  }
}
