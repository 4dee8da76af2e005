/*
 * Binds one verse row: finds its text view, stores it in the holder's verseTv field and makes a
 * tap on it call onVerseClicked to toggle the row's highlight.
 */
package com.rilixtech.bibeldoding.song.lyrics;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.bibeldoding.R;

public class SongLyricsAdapter$SongViewHolder_ViewBinding implements Unbinder {
  public SongLyricsAdapter$SongViewHolder_ViewBinding(final SongLyricsAdapter.SongViewHolder target, View view) {
    View view1;
    view1 = Utils.findRequiredView(view, R.id.song_details_item_txt, "field 'verseTv' and method 'onVerseClicked'");
    // The view found once serves both as the field value, cast to AppCompatTextView, and as the
    // click target.
    target.verseTv = Utils.castView(view1, R.id.song_details_item_txt, "field 'verseTv'", AppCompatTextView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerseClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
