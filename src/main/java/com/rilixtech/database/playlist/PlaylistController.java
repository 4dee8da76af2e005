/*
 * Static entry point for the playlist table: each method creates one shared PlaylistDataSource
 * from the first Context it receives, then hands the work to it. Reads return either plain
 * Playlist rows or PlaylistWithFile wrappers with a Song attached. Adding a song either inserts a
 * new active row or reactivates an existing row with its seek position reset.
 */
package com.rilixtech.database.playlist;

import android.content.Context;
import android.util.Log;

import com.rilixtech.database.controller.SongUtil;
import com.rilixtech.model.Song;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistController {
    private static final String TAG = PlaylistController.class.getSimpleName();
    /**
     * Created by whichever method is called first and reused after that, so the Context passed to
     * later calls is never used to open the database again.
     */
    private static PlaylistDataSource playlistDS;

    public static void updatePlaylist(Context context, Playlist playlist) {

        if (playlistDS == null)
            playlistDS = new PlaylistDataSource(context);

        long recordId = playlistDS.updatePlaylist(playlist);
        Log.d(TAG, "playlist id = " + recordId);
    }

    public static List<Playlist> getPlaylist(Context context) {

        if (playlistDS == null)
            playlistDS = new PlaylistDataSource(context);

        return playlistDS.getPlaylist();
    }

    public static List<PlaylistWithFile> getAllSongWithFile(Context context) {

        if (playlistDS == null)
            playlistDS = new PlaylistDataSource(context);

        List<Playlist> playlists = playlistDS.getPlaylist();
        List<PlaylistWithFile> withFiles = new ArrayList<>();
        for (int i = 0; i < playlists.size(); i++) {
            PlaylistWithFile playlistWithFile = new PlaylistWithFile(playlists.get(i));
            // Makes one SongUtil lookup per row, keyed by the number of the joined Song.
            // PlaylistDataSource.getPlaylist() calls setSong on every row it builds, so getSong()
            // is non-null here.
            playlistWithFile.setSongFile(SongUtil.getSongWith(context, playlists.get(i).getSong().getNumber()));
            withFiles.add(playlistWithFile);
        }

        return withFiles;
    }

    public static PlaylistWithFile addSongToPlaylist(Context context, Song song) {

        if (playlistDS == null)
            playlistDS = new PlaylistDataSource(context);

        // Returns an empty Playlist when the song has no joined playlist row, which is why the
        // branch below compares the song id with 0.
        Playlist playlist = playlistDS.getPlaylist(song.getId());

        // The given song is not already in the playlist table. So add it.
        if (playlist.getSongId() == 0) {
            playlist.setSong(song);
            playlist.setSongId(song.getId());
            playlist.setActive(1);

            playlistDS.insertPlaylist(playlist);

        } else {
            // ensure song is active
            playlist.setActive(1);
            // Adding a song that is already listed restarts it from position 0 instead of resuming
            // it.
            playlist.setSeekPosition(0);
            playlistDS.updatePlaylist(playlist);
        }

        PlaylistWithFile playlistWithFile = new PlaylistWithFile(playlist);
        // The caller's Song is attached as given and is not looked up again through SongUtil,
        // unlike in getAllSongWithFile.
        playlistWithFile.setSongFile(song);
        return playlistWithFile;
    }

    public static void removeSongFromPlaylist(Context context, long songId) {
        if (playlistDS == null)
            playlistDS = new PlaylistDataSource(context);

        Log.d(TAG, "removeSongFromPlaylist called for songId = " + songId);

        // Deleting an id that has no row is not an error, and the row count returned by the data
        // source is dropped.
        playlistDS.deleteItem(songId);
    }
}
