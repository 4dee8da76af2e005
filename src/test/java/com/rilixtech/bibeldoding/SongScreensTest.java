/*
 * Robolectric tests of the song details and lyrics screens, all reached from the main song list
 * that AppDriver starts fresh before every test. Details screens are opened by tapping a list row,
 * and lyrics screens by calling the playlist click handler with a hand-built Song; in both cases
 * the started intent is caught and the activity is built and set up from it. The shared zoom,
 * verse highlight and keep-screen-on checks run the same assertions on both screens. The setup
 * registers fake media data for song files 1 and 2 so the details screen can prepare a player for
 * them.
 */
package com.rilixtech.bibeldoding;

import static com.rilixtech.bibeldoding.AppDriver.click;
import static com.rilixtech.bibeldoding.AppDriver.snackbarTexts;
import static com.rilixtech.bibeldoding.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.rilixtech.bibeldoding.song.SongDetailsActivity;
import com.rilixtech.bibeldoding.song.lyrics.SongLyricsActivity;
import com.rilixtech.bibeldoding.song.util.FileUtil;
import com.rilixtech.bibeldoding.song.util.SettingUtil;
import com.rilixtech.bibeldoding.song.util.TextUtil;
import com.rilixtech.model.Song;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SongScreensTest {
  /**
   * Main screen that opens every other screen; it is replaced before each test, so no list or
   * player state carries over.
   */
  private SongActivity songActivity;

  /**
   * The media info must be registered here, before any details screen is opened, because the
   * screen creates its player while it is being set up.
   */
  @Before public void startApp() throws Exception {
    AppDriver.forgetOpenDatabases();
    AppDriver.giveFreeSpace();
    songActivity = AppDriver.start().get();
    // The stand-in device's player knows a file only once told how long it plays.
    for (String number : new String[] {"1", "2"}) {
      Uri file = Uri.parse(FileUtil.filePath(songActivity, number));
      // MediaInfo takes a duration and a preparation delay: 65000 ms plays for 1:05 and is ready
      // at once.
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(songActivity, file),
          new ShadowMediaPlayer.MediaInfo(65000, 0));
    }
  }

  /**
   * Row 1 is the second song, so its title reads with number 2; after recreating the activity the
   * same title must show again.
   */
  @Test public void tappingASongOpensItsDetailsWhichSurviveRecreation() {
    ActivityController<SongDetailsActivity> details = openDetails(1);
    assertEquals("2. Harvest Song", text(details.get(), R.id.song_title));
    List<String> verses = verses(details.get());
    assertEquals(2, verses.size());
    assertTrue(verses.get(1).startsWith("No hand is empty, no table bare,"));

    details.recreate();
    assertEquals("2. Harvest Song", text(details.get(), R.id.song_title));
  }

  @Test public void playsAndPausesAPreparedMidiFile() {
    List<MediaPlayer> players = new ArrayList<>();
    // Every MediaPlayer made from here on is collected, so the test can reach the one the screen
    // built and, after the restart below, the newer one.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

    ActivityController<SongDetailsActivity> controller = openDetails(0);
    SongDetailsActivity details = controller.get();
    // Opening details builds exactly one player, and 65000 ms shows as 1:05 (65000 / 60000 = 1
    // minute, 65000 / 1000 % 60 = 5 seconds).
    assertEquals(1, players.size());
    assertEquals("1:05", text(details, R.id.total_time));

    click(details.findViewById(R.id.play));
    assertTrue(players.get(0).isPlaying());
    // Advancing the paused main-looper clock by 3500 ms moves the shadow player on; the runtime
    // view shows whole seconds, so 3500 reads 0:03.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
    assertEquals("0:03", text(details, R.id.runtime_time));
    // Progress is refreshed only every 500 ms, so the seek bar can trail the clock by up to that
    // much, hence the 500 tolerance.
    assertEquals(3500f, ((SeekBar) details.findViewById(R.id.media_seekbar)).getProgress(), 500f);

    click(details.findViewById(R.id.pause));
    assertFalse(players.get(0).isPlaying());

    // Leaving through the home button and coming back sets the player up again.
    controller.pause().stop().restart().start().resume();
    click(details.findViewById(R.id.play));
    // The newest player is checked, since the one from before the restart need not be the one the
    // play button now drives.
    assertTrue(players.get(players.size() - 1).isPlaying());
  }

  /**
   * Row 2 is the third song, whose file got no media info in the setup; the screen warns once on
   * opening and again when play is tapped.
   */
  @Test public void aSongWithoutMidiFileSaysSo() {
    SongDetailsActivity details = openDetails(2).get();
    assertTrue(snackbarTexts(details).contains("No MIDI file was found for this song"));

    click(details.findViewById(R.id.play));
    assertTrue(snackbarTexts(details).contains("This song has no MIDI file"));
  }

  @Test public void detailsZoomHighlightAndKeepTheScreenOn() {
    SongDetailsActivity details = openDetails(0).get();
    checkZoom(details, R.id.song_title);
    checkHighlight(details);
    checkKeepScreenOn(details);
  }

  @Test public void lyricsFromThePlaylistZoomHighlightKeepTheScreenOnAndSurviveRecreation() {
    ActivityController<SongLyricsActivity> lyrics = openLyrics(
        new Song(3, "3", "Evening Prayer", "F", "4/4", "Lamps\r\n\r\nStars", "", "", ""));
    assertEquals("3. Evening Prayer", text(lyrics.get(), R.id.song_lyric_title_tv));
    assertEquals(List.of("Lamps", "Stars"), verses(lyrics.get()));
    checkZoom(lyrics.get(), R.id.song_lyric_title_tv);
    checkHighlight(lyrics.get());
    checkKeepScreenOn(lyrics.get());

    lyrics.recreate();
    assertEquals("3. Evening Prayer", text(lyrics.get(), R.id.song_lyric_title_tv));
  }

  @Test public void aHighlightStaysWithItsVerseWhenRowsAreReused() {
    // Thirty verses separated by blank lines make thirty rows, positions 0 to 29, more than fit on
    // screen, so scrolling to the end and back makes the list rebind reused row views.
    String lyric = String.join("\n\n", Collections.nCopies(30, "Verse"));
    SongLyricsActivity lyrics = openLyrics(new Song(4, "4", "Long", "", "", lyric, "", "", ""))
        .get();
    // Highlights only the verse at position 0.
    click(verse(lyrics));
    RecyclerView list = lyrics.findViewById(R.id.details_rv);
    for (int position : new int[] {29, 0}) {
      list.scrollToPosition(position);
      AppDriver.idle();
      for (int i = 0; i < list.getChildCount(); i++) {
        View row = list.getChildAt(i);
        // Only the row bound to position 0 may be white; a reused row now showing another verse
        // must be back to the default text color.
        assertEquals(list.getChildAdapterPosition(row) == 0 ? Color.WHITE
            : lyrics.getColor(R.color.colorDefaultText), ((TextView) row).getCurrentTextColor());
      }
    }
  }

  @Test public void lyricsOfASongWithoutTitleShowItsNumber() {
    // With an empty title the header shows only the song number, with no dot.
    SongLyricsActivity lyrics =
        openLyrics(new Song(7, "7", "", "", "", "Verse", "", "", "")).get();
    assertEquals("7", text(lyrics, R.id.song_lyric_title_tv));
  }

  @Test public void bothSongScreensShareTheKeepScreenOnSetting() {
    SongDetailsActivity details = openDetails(0).get();
    SongLyricsActivity lyrics = openLyrics(new Song(1, "1", "Morning Light", "", "", "A", "", "",
        "")).get();
    // Turning the setting off on one screen must be seen by the other; both start with it on, as
    // checkKeepScreenOn also expects.
    details.onOptionsItemSelected(screenItem(details));
    assertFalse(SettingUtil.isKeepScreenOn(lyrics));

    lyrics.onOptionsItemSelected(screenItem(lyrics));
    assertTrue(SettingUtil.isKeepScreenOn(details));
  }

  private ActivityController<SongDetailsActivity> openDetails(int row) {
    RecyclerView songs = songActivity.findViewById(R.id.song_list_rv);
    // getChildAt counts laid-out rows, so row matches the song position only while the list is
    // still scrolled to the top.
    click(songs.getChildAt(row));
    Intent intent = shadowOf(songActivity).getNextStartedActivity();
    // setup runs create, start and resume and makes the activity visible, so the screen is fully
    // shown when returned.
    return Robolectric.buildActivity(SongDetailsActivity.class, intent).setup();
  }

  private ActivityController<SongLyricsActivity> openLyrics(Song song) {
    songActivity.onItemPlaylistClick(song);
    Intent intent = shadowOf(songActivity).getNextStartedActivity();
    return Robolectric.buildActivity(SongLyricsActivity.class, intent).setup();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static List<String> verses(Activity activity) {
    // Collects the text of each verse row currently laid out in the list.
    return texts(activity.findViewById(R.id.details_rv), R.id.song_details_item_txt);
  }

  private static TextView verse(Activity activity) {
    RecyclerView list = activity.findViewById(R.id.details_rv);
    // Running 100 ms of main-looper work lets the list finish pending layout so child 0 reflects
    // the latest click or zoom; callers fetch the verse again after each change because its row
    // can be rebound.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    return list.getChildAt(0).findViewById(R.id.song_details_item_txt);
  }

  private static float sp(TextView view) {
    // Text size is reported in pixels, so it is turned back into sp to compare with the zoom
    // steps.
    return TextUtil.pixelsToSp(view.getContext(), view.getTextSize());
  }

  /** Title and verses grow by 1 sp a tap while the title is at most 40 sp, shrink while 12. */
  private static void checkZoom(Activity activity, int titleId) {
    TextView title = activity.findViewById(titleId);
    View zoomIn = activity.findViewById(R.id.song_details_zoom_in_mfb);
    View zoomOut = activity.findViewById(R.id.song_details_zoom_out_mfb);
    // The title starts at 20 sp and verses at 16; the first tap gives 21 and 17, and of the next
    // 25 taps only 20 take effect, stopping the title at 41 with verses at 37.
    assertEquals(20f, sp(title), 0.01f);
    assertEquals(16f, sp(verse(activity)), 0.01f);

    click(zoomIn);
    assertEquals(21f, sp(title), 0.01f);
    assertEquals(17f, sp(verse(activity)), 0.01f);
    for (int i = 0; i < 25; i++) {
      click(zoomIn);
    }
    assertEquals(41f, sp(title), 0.01f);
    for (int i = 0; i < 40; i++) {
      click(zoomOut);
    }
    // Of the 40 zoom-out taps only 30 take effect, taking the title from 41 to 11 and the verses
    // from 37 to 7.
    assertEquals(11f, sp(title), 0.01f);
    assertEquals(7f, sp(verse(activity)), 0.01f);
  }

  private static void checkHighlight(Activity activity) {
    // The first tap selects the first verse; it is looked up again because the click may rebind
    // its row.
    click(verse(activity));
    TextView verse = verse(activity);
    assertEquals(activity.getColor(R.color.blue_hard),
        ((ColorDrawable) verse.getBackground()).getColor());
    assertEquals(activity.getColor(android.R.color.white), verse.getCurrentTextColor());

    // A second tap on the same verse clears the highlight back to the default colors.
    click(verse);
    assertEquals(activity.getColor(R.color.colorDefaultBackground),
        ((ColorDrawable) verse(activity).getBackground()).getColor());
    assertEquals(activity.getColor(R.color.colorDefaultText), verse(activity).getCurrentTextColor());
  }

  private static MenuItem screenItem(Activity activity) {
    // The toolbar is found by the AppCompat action bar id, and its menu holds the keep-screen-on
    // item.
    Toolbar actionBar = activity.findViewById(androidx.appcompat.R.id.action_bar);
    return actionBar.getMenu().findItem(R.id.action_screen);
  }

  private static void checkKeepScreenOn(Activity activity) {
    // The setting must be on when the screen opens; each toggle below changes the saved setting,
    // the window flag and the menu icon together.
    assertTrue(keepsScreenOn(activity));
    activity.onOptionsItemSelected(screenItem(activity));
    // Lets the posted snackbar and menu refresh run before checking.
    AppDriver.idle();
    assertFalse(SettingUtil.isKeepScreenOn(activity));
    assertFalse(keepsScreenOn(activity));
    assertTrue(snackbarTexts(activity).contains("The screen may turn off"));
    assertEquals(R.drawable.ic_brightness_low_white_24dp,
        shadowOf(screenItem(activity).getIcon()).getCreatedFromResId());

    activity.onOptionsItemSelected(screenItem(activity));
    AppDriver.idle();
    assertTrue(SettingUtil.isKeepScreenOn(activity));
    assertTrue(keepsScreenOn(activity));
    assertEquals(R.drawable.ic_brightness_high_white_24dp,
        shadowOf(screenItem(activity).getIcon()).getCreatedFromResId());
  }

  private static boolean keepsScreenOn(Activity activity) {
    // Keep-screen-on is one bit among the window's layout flags, so it is masked out rather than
    // compared whole.
    return (activity.getWindow().getAttributes().flags
        & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
  }
}
