/*
 * Creates one shared SongDataSource lazily and serves song searches and number lookups from it.
 * Search results are marked when their id appears in the stored playlist.
 */
package com.rilixtech.database.controller;

import android.content.Context;

import com.rilixtech.database.datasource.SongDataSource;
import com.rilixtech.database.playlist.Playlist;
import com.rilixtech.database.playlist.PlaylistController;
import com.rilixtech.model.Song;
import com.rilixtech.model.SongHistory;

import java.util.List;

public class SongUtil {
  /**
   * Built with the context of the first call and reused for every later call.
   */
  private static SongDataSource mSongDS;

  public static List<SongHistory> allSong(Context context, String searchTerm) {
    if (mSongDS == null) {
      mSongDS = new SongDataSource(context);
    }
    List<SongHistory> songHistoryList = mSongDS.getAllSongHistoryWith(searchTerm);
    List<Playlist> playlistList = PlaylistController.getPlaylist(context);

    // Each playlist entry marks only the first song with its id, then stops scanning; songs not in
    // the playlist keep their default flag.
    for (int j = 0; j < playlistList.size(); j++) {
      for (int i = 0; i < songHistoryList.size(); i++) {
        if (playlistList.get(j).getSongId() == songHistoryList.get(i).getId()) {
          //noinspection ConstantConditions
          songHistoryList.get(i).setInPlaylist(true);
          break;
        }
      }
    }
    return songHistoryList;
  }

  //get database with text search
  public static Song getSongWith(Context context, String number) {
    if (mSongDS == null) {
      mSongDS = new SongDataSource(context);
    }
    return mSongDS.getDodingWith(number);
  }
}
