/*
 * Connects SongLyricsActivity to its layout: fills the list and title fields from the root view,
 * then attaches click handlers so the two zoom buttons call onZoomInClicked and onZoomOutClicked
 * on the activity.
 */
package com.rilixtech.bibeldoding.song.lyrics;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.bibeldoding.R;

public class SongLyricsActivity_ViewBinding implements Unbinder {
  public SongLyricsActivity_ViewBinding(final SongLyricsActivity target, View view) {
    // Each required lookup throws when the id is absent or the view has another type.
    target.mVerseRv = Utils.findRequiredViewAsType(view, R.id.details_rv, "field 'mVerseRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.song_lyric_title_tv, "field 'mTvTitle'", AppCompatTextView.class);
    View view1;
    view1 = Utils.findRequiredView(view, R.id.song_details_zoom_in_mfb, "method 'onZoomInClicked'");
    // A debouncing listener drops a second click that arrives in the same main-thread frame, so a
    // fast double tap zooms one step.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoomInClicked();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.song_details_zoom_out_mfb, "method 'onZoomOutClicked'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoomOutClicked();
      }
    });
  }

  /**
   * Nothing is released here; the fields and click listeners stay attached to the views.
   */
  @Override
  public void unbind() {
  }
}
