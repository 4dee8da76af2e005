package com.rilixtech.bibeldoding.song.song;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.rilixtech.database.controller.SongUtil;
import com.rilixtech.model.SongHistory;

import java.util.List;

/**
 * Queries songs matching one search text in the background. The last result is cached and
 * redelivered on restart without a new query.
 */
public class SongLoader extends AsyncTaskLoader<List<SongHistory>> {
  // Cache the list of songs.
  private List<SongHistory> mSongs;
  // Holds the String to search for.
  private String mSearchText = null;

  SongLoader(Context context, String searchText) {
    super(context);
    mSearchText = searchText;
  }

  @Override
  public List<SongHistory> loadInBackground() {
    return SongUtil.allSong(getContext(), mSearchText);
  }

  @Override
  public void deliverResult(List<SongHistory> data) {
    // A result that arrives after a reset is discarded.
    if (isReset()) {
      // An async query came in while the loader is reset.  We
      // don't need the result.
      releaseResources(data);
      return;
    }

    List<SongHistory> oldSongs = mSongs;
    mSongs = data;

    // While stopped, the result is only cached; onStartLoading delivers it later.
    if (isStarted()) {
      // If the Loader is currently started, we can immediately
      // deliver its results.
      super.deliverResult(data);
    }

    // At this point we can release the resources associated with
    // 'oldSongs' if needed; now that the new result is delivered we
    // know that it is no longer in use.
    if (oldSongs != null && oldSongs != data) {
      releaseResources(oldSongs);
    }
  }

  @Override
  protected void onStartLoading() {
    if (mSongs != null) {
      // If we currently have a result available, deliver it immediately.
      deliverResult(mSongs);
    }

    // takeContentChanged() is true if content changed while the loader was stopped.
    if (takeContentChanged() || mSongs == null) {
      // If the data has changed since the last time it was loaded
      // or is not currently available, start a load.
      forceLoad();
    }
  }

  @Override
  protected void onStopLoading() {
    // Attempt to cancel the current load task if possible.
    cancelLoad();
  }

  @Override
  protected void onReset() {
    // Ensure the loader is stopped
    onStopLoading();

    // Dropping the cache makes the next start query again.
    if (mSongs != null) {
      releaseResources(mSongs);
      mSongs = null;
    }
  }

  @Override
  public void onCanceled(List<SongHistory> data) {
    super.onCanceled(data);

    // At this point we can release the resources associated with 'data' if needed.
    releaseResources(data);
  }

  @Override
  public void forceLoad() {
    super.forceLoad();
  }

  /**
   * No-op: the lists hold nothing to release.
   */
  private void releaseResources(List<SongHistory> data) {}
}
