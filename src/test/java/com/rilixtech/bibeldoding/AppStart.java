/*
 * Runs SongActivity under Robolectric with native graphics on a 360 by 640 dp xhdpi screen. It
 * waits until the song list has rows and a MIDI folder path is stored. Then it prints the tab
 * titles, the visible song rows and that path, and draws the whole window into a PNG.
 */
package com.rilixtech.bibeldoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.rilixtech.bibeldoding.song.util.FileUtil;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the device would (the README's start command): Robolectric stands in for the
 * device. Prints the tabs and the song list, and writes target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

  @Test public void start() throws Exception {
    // Without registered free space, the first-start task finds no room and shows the no-space
    // dialog, as ConfigurationTaskTest checks.
    AppDriver.giveFreeSpace();
    SongActivity activity = Robolectric.buildActivity(SongActivity.class).setup().get();
    RecyclerView songs = activity.findViewById(R.id.song_list_rv);
    // Both the song list and the MIDI folder are filled by background work, so neither is ready
    // right after setup.
    AppDriver.waitUntil(() -> songs.getChildCount() > 0
        && !FileUtil.getMidiFilesPath(activity).isEmpty());

    TabLayout tabs = activity.findViewById(R.id.main_tab_layout);
    for (int i = 0; i < tabs.getTabCount(); i++) {
      System.out.println("Tab: " + tabs.getTabAt(i).getText());
    }
    for (int i = 0; i < songs.getChildCount(); i++) {
      TextView row = songs.getChildAt(i).findViewById(R.id.item_song_number_and_title_tv);
      System.out.println("Song: " + row.getText());
    }
    System.out.println("MIDI files: " + FileUtil.getMidiFilesPath(activity));

    // The decor view covers the whole window, so the image includes the tabs and any notice on
    // screen.
    View screen = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
        Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // The path is relative, so the file is written to a target folder under the working directory.
    // That folder must exist, or FileOutputStream throws.
    try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
