/*
 * Shows one song, picked by its number: a numbered title, lyrics split into verse cards, and a
 * MIDI player when a file exists for the song. The song number comes from the intent on first
 * start and from saved state after recreation, then drives both the database lookup and the file
 * path. Zoom buttons resize the title and the lyric adapter together within fixed sp bounds. The
 * shared AudioWife player is released on every pause and rebuilt on resume when a MIDI file was
 * found, and a menu item toggles the keep-screen-on setting.
 */
package com.rilixtech.bibeldoding.song;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.rilixtech.bibeldoding.R;
import com.rilixtech.bibeldoding.song.lyrics.SongLyricsAdapter;
import com.rilixtech.bibeldoding.song.util.FileUtil;
import com.rilixtech.bibeldoding.song.util.SettingUtil;
import com.rilixtech.bibeldoding.song.util.TextUtil;
import com.rilixtech.database.controller.SongUtil;
import com.rilixtech.model.Song;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import nl.changer.audiowife.AudioWife;

public class SongDetailsActivity extends AppCompatActivity {

  public static final String TAG = SongDetailsActivity.class.getSimpleName();

  /**
   * Holds the title size in whole sp, truncated, and is recomputed from the view at each zoom
   * click.
   */
  private int mCurrentTitleTextSize;
  private String mSongNumber;
  private SongLyricsAdapter mLyricAdapter;
  /**
   * Null when no MIDI file was found, which makes the play click show a notice and makes onResume
   * skip the player reload.
   */
  private Uri mUri;
  /**
   * Set true by every onPause and read in onResume.
   */
  private boolean mPlayerReleased;

  TextView mTitleText;
  RecyclerView mRvLyrics;
  View mPlayMedia;
  View mPauseMedia;
  SeekBar mMediaSeekBar;
  TextView mTvPlaybackTotalTime;
  TextView mTvPlaybackRunTime;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_song_details);

    ButterKnife.bind(this);

    // The screen is held on at start whatever the stored setting says; the menu toggle can turn it
    // off afterwards.
    SettingUtil.keepScreenOn(SongDetailsActivity.this, true);

    // Saved state is used after recreation; on a first start with no intent, mSongNumber stays
    // null.
    if (savedInstanceState == null) {
      Intent intent = getIntent();
      if (intent != null) {
        mSongNumber = intent.getStringExtra("song_number");
      }
    } else {
      mSongNumber = savedInstanceState.getString("song_number");
    }

    setupActionBar();
    loadSongDetails(mSongNumber);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("song_number", mSongNumber);
  }

  private void setupActionBar() {
    ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_song_details, menu);
    return true;
  }

  @Override public boolean onPrepareOptionsMenu(Menu menu) {
    MenuItem screenItem = menu.findItem(R.id.action_screen);

    // The stored setting is applied again each time the menu is prepared, and the icon is set to
    // match it.
    if (SettingUtil.isKeepScreenOn(SongDetailsActivity.this)) {
      SettingUtil.keepScreenOn(SongDetailsActivity.this, true);
      screenItem.setIcon(R.drawable.ic_brightness_high_white_24dp);
    } else {
      screenItem.setIcon(R.drawable.ic_brightness_low_white_24dp);
    }
    return super.onPrepareOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if (id == android.R.id.home) {
      setResult(RESULT_OK);
      finish();
      return true;
    }

    if (id == R.id.action_share) {
      return true;
    }

    if (id == R.id.action_screen) {
      configureScreenOn(item);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  void onPlayClicked() {
    // Only the no-MIDI case is handled here: the notice appears when loadPlayer found no file.
    if (mUri == null) {
      Snackbar.make(findViewById(android.R.id.content), R.string.song_midi_not_exist,
          Snackbar.LENGTH_LONG).show();
    }
  }

  void onZoomInClicked() {
    // The pixel size is converted to sp and truncated. For example, 40.6 sp is read as 40, which
    // still passes the check and grows the title to 41.6 sp, so the title tops out just above 41
    // sp.
    mCurrentTitleTextSize = (int) TextUtil.pixelsToSp(this, mTitleText.getTextSize());

    if (mCurrentTitleTextSize <= 40) {
      float currentTitleFontSize = TextUtil.pixelsToSp(this, mTitleText.getTextSize()) + 1;
      mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentTitleFontSize);
      // The lyric adapter changes size only when the title does, so the two stay in step.
      mLyricAdapter.increaseTextSize();
    }
    Log.d(TAG, String.valueOf(TextUtil.pixelsToSp(this, mTitleText.getTextSize())));
  }

  void onZoomOutClicked() {
    mCurrentTitleTextSize = (int) TextUtil.pixelsToSp(this, mTitleText.getTextSize());

    // Shrinking stops once the truncated size drops below 12. For example, 12.0 sp shrinks to
    // 11.0, and the next click reads 11 and does nothing.
    if (mCurrentTitleTextSize >= 12) {
      float currentTitleFontSize = TextUtil.pixelsToSp(this, mTitleText.getTextSize()) - 1;
      mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentTitleFontSize);
      mLyricAdapter.decreaseTextSize();
    }

    Log.d(TAG, String.valueOf(mTitleText.getTextSize()));
  }

  private void loadSongDetails(String number) {
    final Song song = SongUtil.getSongWith(this, number);

    // Gives a title such as "12. " followed by the song title.
    String title = song.getNumber() + ". " + song.getTitle();
    mTitleText.setText(title);

    setupLyrics(song.getLyric(), mRvLyrics);

    loadPlayer();
  }

  private void setupLyrics(String songLyrics, RecyclerView rvLyrics) {
    Log.d(TAG, "Lyrics: " + songLyrics);

    // Windows line breaks are normalised first; otherwise "\r\n\r\n" would not match the
    // blank-line split used for verses.
    songLyrics = songLyrics.replaceAll("\r\n", "\n");

    rvLyrics.setHasFixedSize(true);
    rvLyrics.setLayoutManager(new LinearLayoutManager(this));

    mLyricAdapter = new SongLyricsAdapter(getVersesFrom(songLyrics));
    rvLyrics.setAdapter(mLyricAdapter);
  }

  private List<String> getVersesFrom(String songLyrics) {
    List<String> verses = new ArrayList<>();

    // Verses are separated by a blank line, so "a\nb\n\nc" yields two verses, "a\nb" and "c".
    // Three newlines in a row leave a leading "\n" on the next verse.
    String[] allVerses = songLyrics.split("\\n\\n");
    Log.d(TAG, "All verses: " + Arrays.toString(allVerses));
    Collections.addAll(verses, allVerses);

    return verses;
  }

  private void loadPlayer() {
    // The MIDI path is derived from mSongNumber, so the number must be set before this runs, both
    // from onCreate and from onResume.
    String filename = FileUtil.filePath(this, mSongNumber);
    Log.d(TAG, "filename = " + filename);

    boolean isMidiExist = FileUtil.isMidiFileExist(this, filename);
    if (isMidiExist) {
      mUri = Uri.parse(filename);
      // AudioWife is a single shared instance: init binds it to this song's Uri, and the views
      // passed next become its controls.
      AudioWife audioWife = AudioWife.getInstance();
      audioWife.init(this, mUri);
      audioWife.setPlayView(mPlayMedia);
      audioWife.setPauseView(mPauseMedia);
      audioWife.setSeekBar(mMediaSeekBar);
      audioWife.setRuntimeView(mTvPlaybackRunTime);
      audioWife.setTotalTimeView(mTvPlaybackTotalTime);
    } else {
      // Cleared explicitly so that onResume does not try to rebuild a player with no file.
      mUri = null;
      Snackbar.make(findViewById(android.R.id.content), R.string.midi_not_found,
          Snackbar.LENGTH_LONG).show();
    }
  }

  @Override public void onResume() {
    super.onResume();
    // The player is released on pause, so it is set up again when the screen comes back.
    if (mPlayerReleased && mUri != null) {
      loadPlayer();
    }
  }

  @Override public void onPause() {
    super.onPause();
    // Runs on every pause, even when no player was set up for this song.
    AudioWife.getInstance().release();
    mPlayerReleased = true;
  }

  private void configureScreenOn(MenuItem menuItem) {
    View view = findViewById(android.R.id.content);

    // Flips the stored setting, then shows a matching message and icon, so the icon always follows
    // the new state.
    if (SettingUtil.isKeepScreenOn(SongDetailsActivity.this)) {
      SettingUtil.keepScreenOn(SongDetailsActivity.this, false);
      Snackbar.make(view, R.string.song_screen_not_activated, Snackbar.LENGTH_SHORT).show();
      menuItem.setIcon(R.drawable.ic_brightness_low_white_24dp);
    } else {
      SettingUtil.keepScreenOn(SongDetailsActivity.this, true);
      Snackbar.make(view, R.string.song_screen_activated, Snackbar.LENGTH_SHORT).show();
      menuItem.setIcon(R.drawable.ic_brightness_high_white_24dp);
    }
  }
}
