/*
 * Main screen with two swipeable tabs, songs at position 0 and the playlist at position 1. It
 * passes events between them: a song added from the song tab is forwarded to the playlist tab, and
 * playlist deletions and restores are pushed back to the song tab. Both forwards reach the other
 * tab through the adapter's registered-fragment cache. On first start it also launches the
 * background MIDI unpacking if the files are absent.
 */
package com.rilixtech.bibeldoding;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.rilixtech.bibeldoding.song.SongDetailsActivity;
import com.rilixtech.bibeldoding.song.lyrics.SongLyricsActivity;
import com.rilixtech.bibeldoding.song.playlist.PlaylistFragment;
import com.rilixtech.bibeldoding.song.song.SongFragment;
import com.rilixtech.bibeldoding.song.util.AppUtil;
import com.rilixtech.database.playlist.PlaylistController;
import com.rilixtech.database.playlist.PlaylistWithFile;
import com.rilixtech.model.Song;

public class SongActivity extends AppCompatActivity
    implements SongFragment.OnSongFragmentListener, PlaylistFragment.PlaylistListener {

  public static final String TAG = SongActivity.class.getSimpleName();
  private TabViewPagerAdapter mTabAdapter;

  /**
   * Filled by SongActivity_ViewBinding during ButterKnife.bind, and null until then.
   */
  TabLayout mTabLayout;
  ViewPager mViewPager;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ende);
    // Must run before setupViewPager, which uses mViewPager and mTabLayout.
    ButterKnife.bind(this);
    setupViewPager(mViewPager);
    // The unpacking task runs only when the MIDI files are not already present, so later launches
    // skip it.
    if (!AppUtil.isMidiFilesExist(this)) {
      new ConfigurationTask(this).execute();
    }
  }

  private void setupViewPager(ViewPager viewPager) {
    mTabAdapter = new TabViewPagerAdapter(getBaseContext(), getSupportFragmentManager());
    // The order of these calls fixes the tab indices: songs at 0 and playlist at 1. getItem and
    // the getRegisteredFragment(0) and getRegisteredFragment(1) calls below depend on that order.
    mTabAdapter.addTab(TabViewPagerAdapter.TAB_ENDE);
    mTabAdapter.addTab(TabViewPagerAdapter.TAB_PLAYLIST);

    viewPager.setAdapter(mTabAdapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override public void onPageSelected(int position) {
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });
    // With only two pages, a limit of 3 keeps both fragments alive, so each stays in the adapter's
    // cache while the user swipes.
    viewPager.setOffscreenPageLimit(3);
    mTabLayout.setupWithViewPager(viewPager);

    // Custom tab views are set after setupWithViewPager, which creates the tabs from the adapter's
    // page titles.
    for (int position = 0; position < mTabLayout.getTabCount(); position++) {
      TabLayout.Tab tab = mTabLayout.getTabAt(position);
      if (tab != null) {
        tab.setCustomView(mTabAdapter.getTabView(position));
      }
    }
  }

  @Override public void onSongItemSelected(String songNumber) {
    goToDetailActivity(songNumber);
    Log.d(TAG, "onSongItemSelected called");
  }

  @Override public void onSongItemAddToPlaylist(Song song) {
    addToPlaylist(song);
  }

  private void goToDetailActivity(String songNumber) {
    Intent intent = new Intent(this, SongDetailsActivity.class);
    intent.putExtra("song_number", songNumber);
    startActivity(intent);
  }

  private void refreshSongFragmentByPlaylist(long songId, boolean isInPlaylist) {
    // The song tab can be absent from the cache, and then the refresh is skipped.
    SongFragment songFragment = (SongFragment) mTabAdapter.getRegisteredFragment(0);
    if (songFragment != null) {
      songFragment.refreshSongByPlaylist(songId, isInPlaylist);
    }
  }

  private void addToPlaylist(Song song) {
    // The playlist entry is built even when the playlist tab is not alive; only the on-screen list
    // update depends on the fragment.
    PlaylistWithFile playlistWithFile = PlaylistController.addSongToPlaylist(this, song);
    PlaylistFragment playlistFragment =
        (PlaylistFragment) mTabAdapter.getRegisteredFragment(1);
    if (playlistFragment != null) {
      playlistFragment.addToPlaylist(playlistWithFile);
    }
  }

  @Override public void onItemPlaylistClick(Song song) {
    Intent intent = new Intent(this, SongLyricsActivity.class);
    intent.putExtra("SongKey", song);
    startActivity(intent);
  }

  @Override public void onItemPlaylistDeleted(long songId) {
    // A deleted playlist item marks the song as no longer in the playlist (false), and a restore
    // marks it back (true).
    refreshSongFragmentByPlaylist(songId, false);
  }

  @Override public void onItemPlaylistRestore(long songId) {
    refreshSongFragmentByPlaylist(songId, true);
  }
}
