/*
 * Fills the four view fields of SongFragment from its inflated layout by id, and throws if any
 * view is missing or of another type. ButterKnife.bind in onCreateView creates this binding, so
 * the fields are set before setupUI uses them. The fragment is kept so unbind can null them later.
 */
package com.rilixtech.bibeldoding.song.song;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rilixtech.bibeldoding.R;

public class SongFragment_ViewBinding implements Unbinder {
  /**
   * The fragment is kept only so unbind can reach its fields.
   */
  private final SongFragment target;

  public SongFragment_ViewBinding(SongFragment target, View source) {
    this.target = target;
    // The search box must be bound before setupUI adds its text watcher.
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.song_searchbox_edt, "field 'mSearchEditText'", EditText.class);
    target.mLoadItemProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_song_search_progress_load, "field 'mLoadItemProgressBar'", ProgressBar.class);
    target.mEmptyStub = Utils.findRequiredViewAsType(source, R.id.fragment_song_search_empty, "field 'mEmptyStub'", ViewStub.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.song_list_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * Clears the fields, so the fragment keeps no view references after its view is destroyed.
   */
  @Override
  public void unbind() {
    target.mSearchEditText = null;
    target.mLoadItemProgressBar = null;
    target.mEmptyStub = null;
    target.mRecyclerView = null;
  }
}
