package com.rilixtech.model;

/**
 * A song in the song list, which also knows whether it is in the playlist.
 */
public class SongHistory extends Song {
  private static final long serialVersionUID = 1L;

  private boolean inPlaylist;

  public SongHistory(int id, String number, String title, String keySignature,
      String timeSignature, String lyric, String authorsLyric, String authorsMusic,
      String scriptureReference) {
    super(id, number, title, keySignature, timeSignature, lyric, authorsLyric, authorsMusic,
        scriptureReference);
  }

  public boolean isInPlaylist() {
    return inPlaylist;
  }

  public void setInPlaylist(boolean inPlaylist) {
    this.inPlaylist = inPlaylist;
  }
}
