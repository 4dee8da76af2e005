/*
 * Connects SongDetailsActivity to its layout: it looks up the title, lyrics list, player controls
 * and playback time views by id, stores them in the activity's fields, and attaches click
 * listeners that call the play and zoom handlers. unbind clears the stored view fields and the
 * target reference.
 */
package com.rilixtech.bibeldoding.song;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.bibeldoding.R;

public class SongDetailsActivity_ViewBinding implements Unbinder {
  private SongDetailsActivity target;

  /**
   * All field lookups throw if the id is missing or has the wrong type, so a layout without one of
   * these views fails here at bind time.
   */
  public SongDetailsActivity_ViewBinding(final SongDetailsActivity target, View source) {
    this.target = target;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.song_title, "field 'mTitleText'",
        TextView.class);
    target.mRvLyrics = Utils.findRequiredViewAsType(source, R.id.details_rv, "field 'mRvLyrics'",
        RecyclerView.class);
    View view;
    // The quoted description names both the field and the handler so an error for this id says
    // what depended on it.
    view = Utils.findRequiredView(source, R.id.play, "field 'mPlayMedia' and method 'onPlayClicked'");
    target.mPlayMedia = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so fast repeated taps trigger onPlayClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClicked();
      }
    });
    target.mPauseMedia = Utils.findRequiredView(source, R.id.pause, "field 'mPauseMedia'");
    target.mMediaSeekBar = Utils.findRequiredViewAsType(source, R.id.media_seekbar,
        "field 'mMediaSeekBar'", SeekBar.class);
    target.mTvPlaybackTotalTime = Utils.findRequiredViewAsType(source, R.id.total_time,
        "field 'mTvPlaybackTotalTime'", TextView.class);
    target.mTvPlaybackRunTime = Utils.findRequiredViewAsType(source, R.id.runtime_time,
        "field 'mTvPlaybackRunTime'", TextView.class);
    // The zoom buttons are not kept in fields; only their click listeners are attached.
    view = Utils.findRequiredView(source, R.id.song_details_zoom_in_mfb, "method 'onZoomInClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoomInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.song_details_zoom_out_mfb, "method 'onZoomOutClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoomOutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding a second time finds the target null and returns without doing anything.
    if (target == null) {
      return;
    }
    // Clearing these fields keeps the activity from holding its views after unbind.
    target.mTitleText = null;
    target.mRvLyrics = null;
    target.mPlayMedia = null;
    target.mPauseMedia = null;
    target.mMediaSeekBar = null;
    target.mTvPlaybackTotalTime = null;
    target.mTvPlaybackRunTime = null;
    target = null;
  }
}
