package com.rilixtech.bibeldoding;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.android.material.snackbar.Snackbar;
import com.rilixtech.bibeldoding.song.util.AppUtil;

import java.lang.ref.WeakReference;

/**
 * Unzips the MIDI files in the background, holding the activity only through a weak reference.
 */
public class ConfigurationTask extends AsyncTask<Void, Integer, Integer> {
  private WeakReference<Activity> activityRef;

  public ConfigurationTask(Activity activity) {
    this.activityRef = new WeakReference<>(activity);
  }

  @Override protected void onPreExecute() {
    Snackbar.make(
        activityRef.get().findViewById(android.R.id.content),
        R.string.prepare_midi, Snackbar.LENGTH_LONG
    ).show();
    super.onPreExecute();
  }

  @Override protected Integer doInBackground(Void[] params) {
    AppUtil.unzipMidiFiles(activityRef.get());
    return null;
  }

  @Override protected void onProgressUpdate(Integer[] values) {
    super.onProgressUpdate(values);
  }

  @Override protected void onCancelled() {
    super.onCancelled();
  }

  @Override protected void onPostExecute(Integer result) {
    // The activity may be gone by now; the files are unpacked all the same.
    Activity activity = activityRef.get();
    if (activity != null) {
      Snackbar.make(
          activity.findViewById(android.R.id.content),
          R.string.finish_midi, Snackbar.LENGTH_LONG
      ).show();
    }
    super.onPostExecute(result);
  }
}
