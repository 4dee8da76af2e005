/*
 * Tests the playlist through the screen: adding a song from the song list, keeping the playlist
 * across a new start, opening lyrics from a playlist row, removing a row with undo, and hiding
 * progress once the screen is gone. Each test starts a fresh app with the cached database handles
 * dropped and free space given. Results are read both from the rows on screen and directly from
 * the playlist table.
 */
package com.rilixtech.bibeldoding;

import static com.rilixtech.bibeldoding.AppDriver.click;
import static com.rilixtech.bibeldoding.AppDriver.snackbarTexts;
import static com.rilixtech.bibeldoding.AppDriver.texts;
import static com.rilixtech.bibeldoding.AppDriver.waitUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rilixtech.bibeldoding.song.lyrics.SongLyricsActivity;
import com.rilixtech.bibeldoding.song.playlist.PlaylistFragment;
import com.rilixtech.database.helper.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
  private ActivityController<SongActivity> controller;
  private SongActivity activity;

  @Before public void startApp() throws Exception {
    AppDriver.forgetOpenDatabases();
    AppDriver.giveFreeSpace();
    controller = AppDriver.start();
    activity = controller.get();
  }

  @Test public void addingASongShowsItInThePlaylistTabAndTable() {
    // Row 1 of the song list is song 2, Harvest Song.
    click(addButton(activity, 1));

    // A song's add button hides once the song is in the playlist.
    assertEquals(View.INVISIBLE, addButton(activity, 1).getVisibility());
    assertTrue(snackbarTexts(activity).contains("Harvest Song is added to the playlist"));
    assertEquals(asList("2. Harvest Song"), playlist(activity));
    // The table now holds song_id 2, the id of Harvest Song.
    assertEquals(asList(2L), playlistTable());
  }

  @Test public void thePlaylistSurvivesANewStart() {
    click(addButton(activity, 2));

    // The new activity reads the stored playlist. The add button stays hidden for song 3, which is
    // in it, and stays visible for song 1.
    SongActivity restarted = AppDriver.start().get();
    assertEquals(asList("3. Evening Prayer"), playlist(restarted));
    assertEquals(View.INVISIBLE, addButton(restarted, 2).getVisibility());
    assertEquals(View.VISIBLE, addButton(restarted, 0).getVisibility());
  }

  @Test public void tappingAPlaylistRowOpensTheSongsLyrics() {
    click(addButton(activity, 0));
    // The tap asks the host to open the lyrics. The intent it starts is caught and used to build a
    // real lyrics activity.
    click(playlistList(activity).getChildAt(0));

    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(SongLyricsActivity.class.getName(), intent.getComponent().getClassName());
    SongLyricsActivity lyrics =
        Robolectric.buildActivity(SongLyricsActivity.class, intent).setup().get();
    TextView title = lyrics.findViewById(R.id.song_lyric_title_tv);
    assertEquals("1. Morning Light", title.getText().toString());
    List<String> verses = texts(lyrics.findViewById(R.id.details_rv), R.id.song_details_item_txt);
    // Song 1's lyric is shown as two verse rows, each checked by its opening words.
    assertEquals(2, verses.size());
    assertTrue(verses.get(0).startsWith("When morning light comes over the hills,"));
    assertTrue(verses.get(1).startsWith("The river sings"));
  }

  @Test public void removingARowAndUndoingIt() {
    click(addButton(activity, 0));
    click(addButton(activity, 2));

    // Removing playlist row 0, Morning Light, takes it off the screen and out of the table and
    // shows its add button again.
    click(playlistList(activity).getChildAt(0).findViewById(R.id.item_playlist_remove_btn));
    assertEquals(asList("3. Evening Prayer"), playlist(activity));
    assertEquals(asList(3L), playlistTable());
    assertEquals(View.VISIBLE, addButton(activity, 0).getVisibility());

    // The notice waits for the one before it to leave.
    waitUntil(() -> snackbarTexts(activity)
        .equals(asList("Morning Light is removed from the playlist")));
    // The undo action puts Morning Light back at position 0 and in the table, so its add button
    // hides again.
    click(activity.findViewById(com.google.android.material.R.id.snackbar_action));
    assertEquals(asList("1. Morning Light", "3. Evening Prayer"), playlist(activity));
    assertEquals(asList(1L, 3L), playlistTable());
    assertEquals(View.INVISIBLE, addButton(activity, 0).getVisibility());
  }

  /**
   * Calls hideViewLoading after the activity is destroyed; the test passes if nothing throws.
   */
  @Test public void thePlaylistTabHidesItsProgressQuietlyOnceItsScreenIsGone() {
    PlaylistFragment playlist = (PlaylistFragment) activity.getSupportFragmentManager()
        .getFragments().stream().filter(PlaylistFragment.class::isInstance).findFirst().get();
    controller.pause().stop().destroy();
    playlist.hideViewLoading();
  }

  /**
   * Idles first so that the list has laid out its rows; row is an index among the rows currently
   * shown.
   */
  private static View addButton(SongActivity activity, int row) {
    RecyclerView songs = activity.findViewById(R.id.song_list_rv);
    AppDriver.idle();
    return songs.getChildAt(row).findViewById(R.id.item_song_add_to_player_btn);
  }

  private static RecyclerView playlistList(SongActivity activity) {
    AppDriver.idle();
    return activity.findViewById(R.id.playlist_rv);
  }

  private static List<String> playlist(SongActivity activity) {
    return texts(playlistList(activity), R.id.item_playlist_number_and_title_tv);
  }

  private List<Long> playlistTable() {
    List<Long> songIds = new ArrayList<>();
    // Reads through the helper singleton and sorts by song_id, so the result does not depend on
    // the order in which rows were added.
    try (Cursor cursor = DatabaseHelper.getInstance(activity).getReadableDatabase()
        .rawQuery("SELECT song_id FROM playlist ORDER BY song_id", null)) {
      while (cursor.moveToNext()) {
        songIds.add(cursor.getLong(0));
      }
    }
    return songIds;
  }
}
