/*
 * Gives the whole process one SQLite database through getInstance, built on the application
 * context. The first time the database is created, onCreate makes the song and playlist tables. It
 * then fills song with one row for each object in a JSON array read from a raw resource, taking
 * the eight columns of SONG_COLUMNS as text. A read or parse failure stops the creation with
 * IllegalStateException.
 */
package com.rilixtech.database.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rilixtech.bibeldoding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The app's one database. Creating it makes the song and playlist tables and fills the song table
 * from the songs data file that ships in res/raw.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
  private static final String DATABASE_NAME = "songbook.db";
  private static final int DATABASE_VERSION = 1;
  private static final String[] SONG_COLUMNS = {
      "number", "title", "lyric", "key_signature", "time_signature", "authors_lyric",
      "authors_music", "scripture_reference"
  };

  private static DatabaseHelper sInstance;
  private final Context mContext;

  /**
   * synchronized, so two threads can never each build a helper. Only the application context is
   * kept, so the static instance never holds on to an activity.
   */
  public static synchronized DatabaseHelper getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new DatabaseHelper(context.getApplicationContext());
    }
    return sInstance;
  }

  private DatabaseHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
    mContext = context;
  }

  @Override public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE song (song_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, "
        + "title TEXT, lyric TEXT, key_signature TEXT, time_signature TEXT, authors_lyric TEXT, "
        + "authors_music TEXT, scripture_reference TEXT)");
    // song_id is the primary key, so each song can appear in the playlist at most once.
    db.execSQL("CREATE TABLE playlist (song_id INTEGER PRIMARY KEY, number INTEGER, "
        + "seek_position INTEGER, is_active INTEGER, rating REAL)");
    try (InputStream in = mContext.getResources().openRawResource(R.raw.songs)) {
      // With the \\A delimiter, next() returns the whole stream as a single token, which is the
      // full JSON text.
      JSONArray songs = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
      for (int i = 0; i < songs.length(); i++) {
        JSONObject song = songs.getJSONObject(i);
        ContentValues values = new ContentValues();
        for (String column : SONG_COLUMNS) {
          // optString gives an empty string for a missing key, so an object that lacks a field is
          // still inserted, with that column empty.
          values.put(column, song.optString(column));
        }
        // insertOrThrow raises SQLException when an insert fails; this catch does not cover it.
        db.insertOrThrow("song", null, values);
      }
    } catch (IOException | JSONException e) {
      throw new IllegalStateException("Cannot read the songs data file", e);
    }
  }

  /**
   * DATABASE_VERSION is 1, so this is never called. If the version is raised while this stays
   * empty, existing tables keep their old layout.
   */
  @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
