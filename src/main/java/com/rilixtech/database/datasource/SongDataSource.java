/*
 * Reads the song table through a database handle opened once per instance and turns cursor rows
 * into Song or SongHistory objects. A search matches a substring against five columns and returns
 * every hit; a number lookup returns the first matching row, or null.
 */
package com.rilixtech.database.datasource;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rilixtech.database.helper.DatabaseHelper;
import com.rilixtech.model.Song;
import com.rilixtech.model.SongHistory;

import java.util.ArrayList;
import java.util.List;

public class SongDataSource {

  /**
   * Constants definition for song database
   */
  public static final String TABLE_SONG = "song";
  public static final String COLUMN_SONG_ID = "song_id";
  public static final String COLUMN_NUMBER = "number";
  public static final String COLUMN_TITLE = "title";
  public static final String COLUMN_LYRIC = "lyric";
  public static final String COLUMN_KEY_SIGNATURE = "key_signature";
  public static final String COLUMN_TIME_SIGNATURE = "time_signature";
  public static final String COLUMN_AUTHORS_LYRIC = "authors_lyric";
  public static final String COLUMN_AUTHORS_MUSIC = "authors_music";
  public static final String COLUMN_SCRIPTURE_REFERENCE = "scripture_reference";
  // Database fields
  private SQLiteDatabase database;
  /**
   * This is the projection for both queries. The populate methods look columns up by name, so the
   * order here can change, but every column they read must stay listed.
   */
  private String[] allColumns = {
      COLUMN_SONG_ID, COLUMN_NUMBER, COLUMN_TITLE, COLUMN_LYRIC, COLUMN_KEY_SIGNATURE,
      COLUMN_TIME_SIGNATURE, COLUMN_AUTHORS_LYRIC, COLUMN_AUTHORS_MUSIC, COLUMN_SCRIPTURE_REFERENCE
  };

  //initialize
  public SongDataSource(Context context) {
    DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
    // The handle is opened at construction and kept for the object's life; no method here closes
    // it.
    database = dbHelper.getWritableDatabase();
  }

  //create model and get cursor data
  private Song populateModel(Cursor cursor) {

    // getColumnIndex returns -1 for a name missing from the projection, which makes the getter
    // fail.
    int songId = cursor.getInt(cursor.getColumnIndex(COLUMN_SONG_ID));
    String number = cursor.getString(cursor.getColumnIndex(COLUMN_NUMBER));
    String title = cursor.getString(cursor.getColumnIndex(COLUMN_TITLE));
    String lyric = cursor.getString(cursor.getColumnIndex(COLUMN_LYRIC));
    String keySignature = cursor.getString(cursor.getColumnIndex(COLUMN_KEY_SIGNATURE));
    String timeSignature = cursor.getString(cursor.getColumnIndex(COLUMN_TIME_SIGNATURE));
    String authorsLyric = cursor.getString(cursor.getColumnIndex(COLUMN_AUTHORS_LYRIC));
    String authorsMusic = cursor.getString(cursor.getColumnIndex(COLUMN_AUTHORS_MUSIC));
    String scriptureReference = cursor.getString(
        cursor.getColumnIndex(COLUMN_SCRIPTURE_REFERENCE));

    // Song's constructor takes key and time signature before the lyric, unlike the order they were
    // read in, so keep the arguments in this order.
    return new Song(songId, number, title, keySignature, timeSignature, lyric, authorsLyric,
        authorsMusic, scriptureReference);
  }

  //create model and get cursor data
  private SongHistory populateSongHistoryModel(Cursor cursor) {

    int songId = cursor.getInt(cursor.getColumnIndex(COLUMN_SONG_ID));
    String number = cursor.getString(cursor.getColumnIndex(COLUMN_NUMBER));
    String title = cursor.getString(cursor.getColumnIndex(COLUMN_TITLE));
    String lyric = cursor.getString(cursor.getColumnIndex(COLUMN_LYRIC));
    String keySignature = cursor.getString(cursor.getColumnIndex(COLUMN_KEY_SIGNATURE));
    String timeSignature = cursor.getString(cursor.getColumnIndex(COLUMN_TIME_SIGNATURE));
    String authorsLyric = cursor.getString(cursor.getColumnIndex(COLUMN_AUTHORS_LYRIC));
    String authorsMusic = cursor.getString(cursor.getColumnIndex(COLUMN_AUTHORS_MUSIC));
    String scriptureReference = cursor.getString(
        cursor.getColumnIndex(COLUMN_SCRIPTURE_REFERENCE));

    // Same argument order as Song: key and time signature come before the lyric.
    return new SongHistory(songId, number, title, keySignature, timeSignature, lyric,
        authorsLyric, authorsMusic, scriptureReference);
  }

  //for normal display
  public List<SongHistory> getAllSongHistoryWith(String searchTerm) {
    List<SongHistory> songs = new ArrayList<>();

    // Wrapping the term in % makes a substring match: term 12 matches number 112 or any title
    // containing 12. An empty term becomes %%, which matches rows where any searched column is
    // non-null, and a % or _ in the term also acts as a wildcard.
    String searchQuery = '%' + searchTerm + '%';

    // All five placeholders bind the same pattern; SQLite's LIKE ignores ASCII case, and with no
    // ORDER BY the row order is unspecified.
    Cursor cursor = database.query(TABLE_SONG, allColumns,
        COLUMN_NUMBER + " LIKE ? OR " +
            COLUMN_TITLE + " LIKE ? OR " +
            COLUMN_LYRIC + " LIKE ? OR " +
            COLUMN_AUTHORS_MUSIC + " LIKE ? OR " +
            COLUMN_AUTHORS_LYRIC + " LIKE ?",
        new String[]{searchQuery, searchQuery, searchQuery, searchQuery, searchQuery}, null, null,
        null);

    // When nothing matches, the method returns an empty list rather than null.
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        while (!cursor.isAfterLast()) {
          SongHistory song = populateSongHistoryModel(cursor);
          songs.add(song);
          cursor.moveToNext();
        }
      }
      cursor.close();
    }
    return songs;
  }

  //for display record details
  public Song getDodingWith(String number) {
    // No wildcard is added, so this compares the whole number value, apart from ASCII case and any
    // % or _ inside the argument.
    Cursor cursor = database.query(TABLE_SONG, allColumns, COLUMN_NUMBER + " LIKE ?",
        new String[]{number}, null, null, null);
    Song song;
    if (cursor != null) {
      // Only the first row is used when several share the number.
      if (cursor.moveToFirst()) {
        song = populateModel(cursor);
      } else {
        song = null;
      }
      cursor.close();
    } else {
      song = null;
    }
    return song;
  }
}
