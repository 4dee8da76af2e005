/*
 * Tests the first-start task that unpacks the MIDI files. It covers where the files go for each
 * amount of free space, the notices around the unpacking, a second start that leaves the folder
 * alone, a task that finishes after its activity is gone, and the dialog shown when there is no
 * space. Background tasks are either collected into a list and run by hand, to stop the work at a
 * chosen point, or run in place through AppDriver.start. Each test first drops the app's cached
 * database handles, since every test runs on a new application.
 */
package com.rilixtech.bibeldoding;

import static com.rilixtech.bibeldoding.AppDriver.snackbarTexts;
import static com.rilixtech.bibeldoding.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;

import com.rilixtech.bibeldoding.song.util.FileUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationTaskTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Before public void forgetOpenDatabases() throws Exception {
    AppDriver.forgetOpenDatabases();
  }

  @Test public void firstStartUnpacksTheMidiFilesWithNoticesAndASecondStartDoesNot() {
    AppDriver.giveFreeSpace();
    List<Runnable> backgroundWork = new ArrayList<>();
    // AsyncTask work is only queued here, so the starting notice can be checked before any file is
    // copied.
    ShadowPausedAsyncTask.overrideExecutor(backgroundWork::add);
    SongActivity activity = Robolectric.buildActivity(SongActivity.class).setup().get();
    assertTrue(snackbarTexts(activity).contains("Preparing the MIDI files…"));

    waitUntil(() -> snackbarTexts(activity).isEmpty());
    // Exactly one background task was queued, the first-start task; running it on this thread does
    // the copying now.
    assertEquals(1, backgroundWork.size());
    backgroundWork.get(0).run();
    waitUntil(() -> snackbarTexts(activity).contains("The MIDI files are ready"));

    File folder = new File(context.getExternalFilesDir(null), "midi");
    assertEquals(folder.getPath(), FileUtil.getMidiFilesPath(context));
    assertTrue(new File(folder, "1.mid").isFile());
    // Deleting 2.mid makes a second unpack visible, because the file would come back.
    assertTrue(new File(folder, "2.mid").delete());
    assertFalse(new File(folder, "3.mid").exists());

    AppDriver.start();
    // 2.mid is still gone and the stored path is unchanged, so the second start did not unpack
    // again.
    assertFalse(new File(folder, "2.mid").exists());
    assertEquals(folder.getPath(), FileUtil.getMidiFilesPath(context));
  }

  @Test public void theFinishNoticeIsSkippedWhenTheActivityIsGone() throws Exception {
    AppDriver.giveFreeSpace();
    List<Runnable> backgroundWork = new ArrayList<>();
    ShadowPausedAsyncTask.overrideExecutor(backgroundWork::add);
    WeakReference<SongActivity> activity = finishedActivityWhoseTaskUnpacked(backgroundWork);
    // Asks for garbage collection up to 100 times, 10 ms apart, until the weak reference clears,
    // which shows that nothing still holds the activity.
    for (int i = 0; i < 100 && activity.get() != null; i++) {
      System.gc();
      Thread.sleep(10);
    }
    assertNull(activity.get());

    // Delivering the task's result on the main thread must not fail now that the activity is gone,
    // and the files must still be in place.
    AppDriver.idle();
    assertTrue(new File(FileUtil.getMidiFilesPath(context), "1.mid").isFile());
  }

  /** Closes the activity while its first-start task unpacks, and keeps no hold on it. */
  private static WeakReference<SongActivity> finishedActivityWhoseTaskUnpacked(
      List<Runnable> backgroundWork) {
    // The activity runs through its whole life before the task runs, so the task finishes after
    // destroy.
    ActivityController<SongActivity> controller =
        Robolectric.buildActivity(SongActivity.class).setup().pause().stop().destroy();
    // Waits for the starting notice to leave, as in the first test, before the task runs.
    waitUntil(() -> snackbarTexts(controller.get()).isEmpty());
    backgroundWork.get(0).run();
    return new WeakReference<>(controller.get());
  }

  @Test public void withoutExternalSpaceTheFilesGoToTheInternalFolder() {
    // Only the data partition has space, so the files go to the internal files folder and not to
    // external storage.
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
    AppDriver.start();

    File folder = new File(context.getFilesDir(), "midi");
    assertEquals(folder.getPath(), FileUtil.getMidiFilesPath(context));
    assertTrue(new File(folder, "1.mid").isFile());
  }

  @Test public void withNoFreeSpaceTheBackgroundTaskShowsTheNoSpaceDialog() {
    // No free space is registered anywhere, so the task shows the no-space dialog, and
    // getMidiFilesPath returns an empty string.
    Robolectric.buildActivity(SongActivity.class).setup();
    waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals(context.getString(R.string.dialog_no_space), shadowOf(dialog).getMessage());
    assertEquals("", FileUtil.getMidiFilesPath(context));
  }
}
