/*
 * Binds a SongAdapter.SongViewHolder to its row views. It looks up the title text view and the
 * add-to-player button by id, and throws if either is missing or of another type. It then sets
 * debounced click listeners: a tap on the button calls onAddToPlayer, and a tap on the row
 * container calls onSongItemClicked.
 */
package com.rilixtech.bibeldoding.song.song;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.bibeldoding.R;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

public class SongAdapter$SongViewHolder_ViewBinding implements Unbinder {
  public SongAdapter$SongViewHolder_ViewBinding(final SongAdapter.SongViewHolder target, View source) {
    target.numberAndTitleTv = Utils.findRequiredViewAsType(source, R.id.item_song_number_and_title_tv, "field 'numberAndTitleTv'", AppCompatTextView.class);
    View view;
    // One lookup serves both the field and the click listener, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.item_song_add_to_player_btn, "field 'addToPlaylistFbn' and method 'onAddToPlayer'");
    target.addToPlaylistFbn = Utils.castView(view, R.id.item_song_add_to_player_btn, "field 'addToPlaylistFbn'", MaterialFancyButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddToPlayer();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_song_rly, "method 'onSongItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSongItemClicked();
      }
    });
  }

  /**
   * Unbind does nothing here, so the holder's view fields stay set.
   */
  @Override
  public void unbind() {
  }
}
