/*
 * Unpacks the app's raw MIDI zip resource entry by entry into the folder chosen by
 * FileUtil.appMidiFolder, creating directories and copying file bytes. It returns the midi
 * subfolder path, or an empty string on any I/O failure.
 */
package com.rilixtech.bibeldoding.song.util;

import android.content.Context;
import android.content.res.Resources;

import com.rilixtech.bibeldoding.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {

  public static String unpackZip(Context context) {
    InputStream is;
    ZipInputStream zis = null;
    String destination;
    try {
      Resources resources = context.getResources();
      // Asks appMidiFolder again for the target; it returns a folder even for status 1, so
      // extraction is still attempted.
      String path = FileUtil.appMidiFolder(context).getFile().getAbsolutePath();
      is = resources.openRawResource(R.raw.midi);
      zis = new ZipInputStream(new BufferedInputStream(is));
      // Entry names are appended as given, so an entry named midi/1.mid becomes the folder plus
      // /midi/1.mid.
      destination = path + "/";
      byte[] bytes = new byte[1024];
      ZipEntry entry;
      while ((entry = zis.getNextEntry()) != null) {

        String entryName = entry.getName();

        if (entry.isDirectory()) {
          File folder = new File(destination + entryName);
          folder.mkdirs();
          continue;
        } else {
          FileOutputStream output = new FileOutputStream(destination
              + entryName);
          try {
            int count;
            // read returns -1 at the end of the current entry, not at the end of the whole
            // archive.
            while ((count = zis.read(bytes)) != -1) {
              output.write(bytes, 0, count);
            }
          } finally {
            output.close();
          }
          zis.closeEntry();
        }
      }
      zis.close();
    } catch (IOException e) {
      return "";
    } finally {
      // Also closes the raw resource stream when an entry fails midway.
      if (zis != null) {
        try {
          zis.close();
        } catch (IOException ignored) {
        }
      }
    }
    // The returned path names a midi subfolder whether or not the archive held one.
    return destination + "midi";
  }
}
