/*
 * Tests the song tab of SongActivity: the two tab titles and the three test songs at start, the
 * search box narrowing the list by number, title and lyric text, and a tap that lands while the
 * list is refreshing. The search helper types into the box, waits until the search progress view
 * is GONE, and then reads the rows shown.
 */
package com.rilixtech.bibeldoding;

import static com.rilixtech.bibeldoding.AppDriver.texts;
import static com.rilixtech.bibeldoding.AppDriver.waitUntil;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SongActivityTest {
  private SongActivity activity;

  @Before public void startApp() throws Exception {
    AppDriver.forgetOpenDatabases();
    AppDriver.giveFreeSpace();
    activity = AppDriver.start().get();
  }

  @Test public void startsWithBothTabsAndTheSongsOfTheDatabase() {
    TabLayout tabs = activity.findViewById(R.id.main_tab_layout);
    assertEquals(2, tabs.getTabCount());
    assertEquals("Ende", tabs.getTabAt(0).getText());
    assertEquals("Playlist", tabs.getTabAt(1).getText());
    // Rows read "number. title", in the order the list shows them.
    assertEquals(asList("1. Morning Light", "2. Harvest Song", "3. Evening Prayer"), songs());
  }

  @Test public void searchNarrowsTheListByNumberTitleAndLyric() {
    // "2" finds only song 2, "morning" finds Morning Light by title, and "lamps" finds Evening
    // Prayer, so lyric text is searched too.
    assertEquals(asList("2. Harvest Song"), search("2"));
    assertEquals(asList("1. Morning Light"), search("morning"));
    assertEquals(asList("3. Evening Prayer"), search("lamps"));
    assertEquals(emptyList(), search("zebra"));
    // An empty query brings back all three songs.
    assertEquals(3, search("").size());
  }

  @Test public void aTapOnARowWhileTheListRefreshesIsIgnored() {
    RecyclerView list = activity.findViewById(R.id.song_list_rv);
    // This view belongs to the first row from before the search, and the refresh rebinds it.
    View firstRow = list.getChildAt(0);
    list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override public void onChanged() {
        // Runs after the list has taken the new rows and before it lays them out.
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(firstRow::performClick);
      }
    });
    // The posted click reaches the row before the new rows are laid out, and the check below shows
    // that it starts no activity.
    assertEquals(asList("2. Harvest Song"), search("2"));
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  private List<String> search(String text) {
    EditText searchBox = activity.findViewById(R.id.song_searchbox_edt);
    searchBox.setText(text);
    View progress = activity.findViewById(R.id.fragment_song_search_progress_load);
    // GONE marks the end of a search, and waitUntil keeps the main looper running while it waits.
    waitUntil(() -> progress.getVisibility() == View.GONE);
    return songs();
  }

  private List<String> songs() {
    RecyclerView list = activity.findViewById(R.id.song_list_rv);
    return texts(list, R.id.item_song_number_and_title_tv);
  }
}
