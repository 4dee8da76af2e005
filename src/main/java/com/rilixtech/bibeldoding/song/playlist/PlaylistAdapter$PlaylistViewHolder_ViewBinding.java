/*
 * Connects one playlist row to its holder. It finds the row's title text view, then sets click
 * listeners on the remove button and on the whole row, which call the holder's onRemoveClicked and
 * onItemClicked. Every lookup is required, so a layout that lacks one of these ids fails as soon
 * as the holder is built.
 */
package com.rilixtech.bibeldoding.song.playlist;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.bibeldoding.R;

public class PlaylistAdapter$PlaylistViewHolder_ViewBinding implements Unbinder {
  public PlaylistAdapter$PlaylistViewHolder_ViewBinding(final PlaylistAdapter.PlaylistViewHolder target, View source) {
    target.numberAndTitleTv = Utils.findRequiredViewAsType(source, R.id.item_playlist_number_and_title_tv, "field 'numberAndTitleTv'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_playlist_remove_btn, "method 'onRemoveClicked'");
    // DebouncingOnClickListener lets one click through and then drops clicks on every debounced
    // view until its posted re-enable runs, so a quick double tap on the remove button removes
    // only one row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_playlist_rly, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
  }

  /**
   * Nothing is cleared here, so the holder keeps its text view and both listeners for as long as
   * it lives.
   */
  @Override
  public void unbind() {
  }
}
