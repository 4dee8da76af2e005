package com.rilixtech.bibeldoding.song.util;

import java.io.File;

/**
 * The folder picked for the MIDI files and the status of that choice (see FileUtil.appMidiFolder).
 */
public class FileAndStatus {
  private File file;
  private int status;

  public File getFile() {
    return file;
  }

  public void setFile(File file) {
    this.file = file;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
