/*
 * Shows one song as a title plus a list of verses, with a menu toggle for keeping the screen on
 * and two zoom buttons. The song comes from the intent extra "SongKey" on first creation and from
 * the saved bundle under the same key after recreation. setupLyrics turns the lyric into verses
 * for SongLyricsAdapter. Each zoom step changes the title by 1 sp and asks the adapter to change
 * every verse by 1 sp.
 */
package com.rilixtech.bibeldoding.song.lyrics;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.rilixtech.bibeldoding.R;
import com.rilixtech.bibeldoding.song.base.BaseActivity;
import com.rilixtech.bibeldoding.song.util.SettingUtil;
import com.rilixtech.bibeldoding.song.util.StringUtils;
import com.rilixtech.bibeldoding.song.util.TextUtil;
import com.rilixtech.model.Song;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Activity to show the Details of a specific {@link Song}
 */
public class SongLyricsActivity extends BaseActivity {
    public static final String TAG = SongLyricsActivity.class.getSimpleName();

    /**
     * Filled by SongLyricsActivity_ViewBinding during ButterKnife.bind in onCreate; setupLyrics
     * needs both.
     */
    RecyclerView mVerseRv;
    AppCompatTextView mTvTitle;

    private SongLyricsAdapter mLyricAdapter;
    private Song mSong;
    /**
     * Title size in whole sp, truncated, refreshed at the start of each zoom click.
     */
    private int mCurrentTitleTextSize;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyrics);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Called with true on every creation; the menu icon is later chosen from
        // SettingUtil.isKeepScreenOn.
        SettingUtil.keepScreenOn(this, true);

        // A fresh launch reads the song from the intent, while a recreated activity reads the copy
        // stored by onSaveInstanceState under the same key.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                mSong = (Song) intent.getSerializableExtra("SongKey");
            }
        } else {
            mSong = (Song) savedInstanceState.getSerializable("SongKey");
        }

        setupLyrics(mSong, mVerseRv);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("SongKey", mSong);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_song_details, menu);
        return true;
    }

    /**
     * Runs before the menu is shown, so the icon matches the stored setting: bright icon when the
     * screen is kept on, dim icon otherwise.
     */
    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem screenItem = menu.findItem(R.id.action_screen);
        boolean isScreenOn = SettingUtil.isKeepScreenOn(this);
        if (isScreenOn) {
            SettingUtil.keepScreenOn(this, true);
            screenItem.setIcon(R.drawable.ic_brightness_high_white_24dp);
        } else {
            screenItem.setIcon(R.drawable.ic_brightness_low_white_24dp);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId == R.id.action_screen) {
            configureScreenOn(item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Flips the stored setting, reports the new state in a short Snackbar and swaps the icon to
     * match.
     */
    private void configureScreenOn(MenuItem item) {
        View rootView = findViewById(android.R.id.content);
        if (SettingUtil.isKeepScreenOn(this)) {
            SettingUtil.keepScreenOn(this, false);
            Snackbar.make(rootView, R.string.song_screen_not_activated, BaseTransientBottomBar.LENGTH_SHORT).show();
            item.setIcon(R.drawable.ic_brightness_low_white_24dp);
        } else {
            SettingUtil.keepScreenOn(this, true);
            Snackbar.make(rootView, R.string.song_screen_activated, BaseTransientBottomBar.LENGTH_SHORT).show();
            item.setIcon(R.drawable.ic_brightness_high_white_24dp);
        }
    }

    /**
     * The limit is checked on the truncated sp value, so 40.5 sp becomes 40, passes and grows to
     * 41.5 sp, while 41.5 sp becomes 41 and stops. The verses grow only when the title does.
     */
    void onZoomInClicked() {
        mCurrentTitleTextSize = (int) TextUtil.pixelsToSp(this, mTvTitle.getTextSize());
        if (mCurrentTitleTextSize <= 40) {
            float fontSize = TextUtil.pixelsToSp(this, mTvTitle.getTextSize());
            fontSize += 1;
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            mLyricAdapter.increaseTextSize();
        }
    }

    void onZoomOutClicked() {
        mCurrentTitleTextSize = (int) TextUtil.pixelsToSp(this, mTvTitle.getTextSize());
        // For example 12.0 sp passes and shrinks to 11.0 sp; the next click reads 11 and does
        // nothing.
        if (mCurrentTitleTextSize >= 12) {
            float fontSize = TextUtil.pixelsToSp(this, mTvTitle.getTextSize());
            fontSize -= 1;
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            mLyricAdapter.decreaseTextSize();
        }
    }

    private void setupLyrics(Song song, RecyclerView rv) {
        String title = song.getTitle();
        String number = song.getNumber();
        String songTitle;
        // With an empty title only the number is shown; otherwise the song_title string formats
        // number and title together.
        if (StringUtils.isEmpty(title)) {
            songTitle = number;
        } else {
            songTitle = getString(R.string.song_title, number, title);
        }
        mTvTitle.setText(songTitle);

        String lyric = song.getLyric();
        // Windows line breaks become plain newlines so the blank-line split also finds verses
        // there; "a\r\n\r\nb" becomes "a\n\nb".
        lyric = lyric.replaceAll("\r\n", "\n");
        mLyricAdapter = new SongLyricsAdapter(getVersesFrom(lyric));
        // Tells the list its own size does not change with the adapter's contents.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mLyricAdapter);
    }

    private List<String> getVersesFrom(String lyric) {
        List<String> verseList = new ArrayList<>();
        // Splits on exactly two newlines: "a\n\nb" gives ["a", "b"], but "a\n\n\nb" gives ["a",
        // "\nb"]. Trailing empty pieces are dropped by String.split.
        String[] allVerses = lyric.split("\\n\\n");
        Log.d(TAG, "All verses: " + Arrays.toString(allVerses));
        Collections.addAll(verseList, allVerses);

        return verseList;
    }
}
