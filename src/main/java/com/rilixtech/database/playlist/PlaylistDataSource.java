/*
 * Reads and writes rows of the playlist table in the SQLite database obtained from DatabaseHelper,
 * converting between cursor rows, ContentValues and Playlist objects. Writes go through
 * populateContent and are keyed by song_id. Reads join playlist with song and build each Playlist
 * through populateModelWithSong, which first fills the playlist columns via populateModel and then
 * attaches a Song. The database handle is opened once in the constructor and shared by every
 * method, as is the query field.
 */
package com.rilixtech.database.playlist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.rilixtech.database.helper.DatabaseHelper;
import com.rilixtech.model.Song;

import java.util.ArrayList;

public class PlaylistDataSource {
    private final String TAG = PlaylistDataSource.class.getSimpleName();
    private SQLiteDatabase database;
    /**
     * Holds the SQL last built by a getPlaylist overload. Each overload overwrites it before
     * running it and otherwise only logs it.
     */
    private String query;

    public PlaylistDataSource(Context context) {
        database = DatabaseHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * song_id is read twice, as a long for the playlist and as an int for the Song. The join's
     * WHERE clause makes playlist.song_id equal song.song_id, so both reads agree whichever column
     * getColumnIndex picks.
     */
    private Playlist populateModelWithSong(Cursor cursor) {
        Playlist playlist = populateModel(cursor);
        int id = cursor.getInt(cursor.getColumnIndex(
                "song_id"));
        String number = cursor.getString(cursor.getColumnIndex(
                "number"));
        String title = cursor.getString(cursor.getColumnIndex(
                "title"));
        String lyrics = cursor.getString(cursor.getColumnIndex(
                "lyric"));
        String key_signature = cursor.getString(cursor.getColumnIndex(
                "key_signature"));
        String time_signature = cursor.getString(cursor.getColumnIndex(
                "time_signature"));
        String authors_lyrics = cursor.getString(cursor.getColumnIndex(
                "authors_lyric"));
        String authors_music = cursor.getString(cursor.getColumnIndex(
                "authors_music"));
        String scripture_ref = cursor.getString(cursor.getColumnIndex(
                "scripture_reference"));

        Song song = new Song(
                id,
                number,
                title,
                key_signature,
                time_signature,
                lyrics,
                authors_lyrics,
                authors_music,
                scripture_ref);
        playlist.setSong(song);
        return playlist;
    }

    private Playlist populateModel(Cursor cursor) {
        Playlist playlist = new Playlist();
        playlist.setSongId(cursor.getLong(cursor.getColumnIndex(
                "song_id")));

        playlist.setNumber(cursor.getInt(cursor.getColumnIndex(
                "number")));

        playlist.setSeekPosition(cursor.getInt(cursor.getColumnIndex(
                "seek_position")));

        playlist.setActive(cursor.getInt(cursor.getColumnIndex(
                "is_active")));

        playlist.setRating(cursor.getFloat(cursor.getColumnIndex(
                "rating")));

        return playlist;
    }

    /**
     * These column names must match the ones populateModel reads back, or a saved field would not
     * round-trip.
     */
    private ContentValues populateContent(Playlist playlist) {
        ContentValues values = new ContentValues();

        values.put("song_id", playlist.getSongId());
        values.put("number", playlist.getNumber());
        values.put("seek_position", playlist.getSeekPosition());
        values.put("is_active", playlist.isActive());
        values.put("rating", playlist.getRating());

        return values;
    }

    /**
     * Returns the number of rows changed, not a row id. A result of 0 means no row had this
     * song_id, and no row is inserted in that case.
     */
    public long updatePlaylist(Playlist playlist) {
        Log.d(TAG, "songId = " + playlist.getSongId());
        return database.update("playlist", populateContent(playlist),
                "song_id = " + playlist.getSongId(),
                null);
    }

    public long deleteItem(long songId) {
        Log.d(TAG, "deleteItem, songId = " + songId);
        return database.delete("playlist",
                "song_id = ?",
                new String[]{String.valueOf(songId)});
    }

    /**
     * Returns the new row id, or -1 on failure, as SQLiteDatabase.insert reports it.
     */
    public long insertPlaylist(Playlist playlist) {
        return database.insert("playlist", null,
                populateContent(playlist));
    }

    public Playlist getPlaylist(long songId) {
        // Although the query says LEFT JOIN, the WHERE equality drops playlist rows that have no
        // matching song row, so every match carries a Song.
        query = "SELECT * FROM playlist LEFT JOIN song WHERE playlist.song_id = song.song_id AND song.song_id = "
                + songId;
        Log.d(TAG, "query = " + query);
        Cursor cursor = database.rawQuery(query, null);

        // With no matching row this blank Playlist is returned, and PlaylistController tests its
        // song id against 0 to detect that case.
        Playlist playlist = new Playlist();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Only the first row is used; any further rows for the same song_id are ignored.
                playlist = populateModelWithSong(cursor);
            }
            cursor.close();
        }
        return playlist;
    }

    public ArrayList<Playlist> getPlaylist() {
        ArrayList<Playlist> playlists = new ArrayList<>();
        query = "SELECT * FROM playlist LEFT JOIN song WHERE playlist.song_id = song.song_id";
        Log.d(TAG, "query = " + query);
        Cursor cursor = database.rawQuery(query, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Walks the rows from first to last. An empty result leaves the list empty, not
                // null.
                while (!cursor.isAfterLast()) {
                    playlists.add(populateModelWithSong(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }

        Log.d(TAG, "Song size = " + playlists.size());
        return playlists;
    }
}
