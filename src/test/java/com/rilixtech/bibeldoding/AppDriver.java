package com.rilixtech.bibeldoding;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rilixtech.database.controller.SongUtil;
import com.rilixtech.database.helper.DatabaseHelper;
import com.rilixtech.database.playlist.PlaylistController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import nl.changer.audiowife.AudioWife;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Drives the app as a person would in the tests: starts it, waits for its background work, taps
 * and reads what it shows.
 */
final class AppDriver {
  private AppDriver() {
  }

  /** Each test runs on a new application, so the app's cached database handles are dropped. */
  static void forgetOpenDatabases() throws Exception {
    Class<?>[] owners = {DatabaseHelper.class, SongUtil.class, PlaylistController.class,
        AudioWife.class};
    String[] names = {"sInstance", "mSongDS", "playlistDS", "sInstance"};
    for (int i = 0; i < owners.length; i++) {
      Field field = owners[i].getDeclaredField(names[i]);
      field.setAccessible(true);
      if (field.get(null) instanceof DatabaseHelper) {
        ((DatabaseHelper) field.get(null)).close();
      }
      field.set(null, null);
    }
  }

  /** Gives external storage and the data partition the free space of a real device. */
  static void giveFreeSpace() {
    ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
  }

  /**
   * Starts SongActivity and waits for the song list, the playlist, the first-start task (run at
   * once, in place of a background thread) and its notices to end.
   */
  static ActivityController<SongActivity> start() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    ActivityController<SongActivity> controller =
        Robolectric.buildActivity(SongActivity.class).setup();
    SongActivity activity = controller.get();
    waitUntil(() -> texts(activity.findViewById(R.id.song_list_rv),
        R.id.item_song_number_and_title_tv).size() > 0
        && activity.findViewById(R.id.rlProgress).getVisibility() == View.INVISIBLE
        && snackbarTexts(activity).isEmpty());
    return controller;
  }

  static void waitUntil(BooleanSupplier condition) {
    long deadline = System.currentTimeMillis() + 30000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
      // Lets time pass too, so that animations such as a Snackbar's can end.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue("timed out", condition.getAsBoolean());
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void click(View view) {
    assertTrue(view.performClick());
    idle();
  }

  /** The text of the view with this id in each row that the list shows. */
  static List<String> texts(RecyclerView list, int textId) {
    idle();
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
    }
    return texts;
  }

  static List<String> snackbarTexts(Activity activity) {
    List<String> texts = new ArrayList<>();
    collect(activity.getWindow().getDecorView(),
        com.google.android.material.R.id.snackbar_text, texts);
    return texts;
  }

  private static void collect(View view, int id, List<String> texts) {
    if (view.getId() == id) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), id, texts);
      }
    }
  }
}
