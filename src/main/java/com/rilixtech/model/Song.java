/*
 * An immutable value for one song row; every field is set once, in the constructor. Because it is
 * Serializable and all its fields are strings or an int, a Song can be passed as an Intent or
 * Bundle extra.
 */
package com.rilixtech.model;

import java.io.Serializable;

/**
 * One song of the book, as stored in the song table.
 */
public class Song implements Serializable {
  /**
   * A fixed serialVersionUID keeps the stream version the same when the class is edited.
   */
  private static final long serialVersionUID = 1L;

  private final int id;
  private final String number;
  private final String title;
  private final String keySignature;
  private final String timeSignature;
  private final String lyric;
  private final String authorsLyric;
  private final String authorsMusic;
  private final String scriptureReference;

  /**
   * keySignature and timeSignature come before lyric here, while the song table lists lyric first,
   * so callers must map columns by name and not by position.
   */
  public Song(int id, String number, String title, String keySignature, String timeSignature,
      String lyric, String authorsLyric, String authorsMusic, String scriptureReference) {
    this.id = id;
    this.number = number;
    this.title = title;
    this.keySignature = keySignature;
    this.timeSignature = timeSignature;
    this.lyric = lyric;
    this.authorsLyric = authorsLyric;
    this.authorsMusic = authorsMusic;
    this.scriptureReference = scriptureReference;
  }

  public int getId() {
    return id;
  }

  public String getNumber() {
    return number;
  }

  public String getTitle() {
    return title;
  }

  public String getLyric() {
    return lyric;
  }
}
