/*
 * Fills the progress views through the base binding, then looks up the playlist RecyclerView,
 * which is required; unbind clears both.
 */
package com.rilixtech.bibeldoding.song.playlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rilixtech.bibeldoding.R;
import com.rilixtech.bibeldoding.song.base.BaseFragment_ViewBinding;

/**
 * Fills the progress views through BaseFragment_ViewBinding, then the playlist's list.
 */
public class PlaylistFragment_ViewBinding extends BaseFragment_ViewBinding {
  private final PlaylistFragment target;

  public PlaylistFragment_ViewBinding(PlaylistFragment target, View source) {
    super(target, source);
    this.target = target;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.playlist_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The base views are released first, then this field is nulled, so the fragment holds no view
    // after unbind.
    super.unbind();
    target.mRecyclerView = null;
  }
}
