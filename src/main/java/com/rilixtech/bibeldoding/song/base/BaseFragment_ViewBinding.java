/*
 * Fills BaseFragment's two loading-view fields from a root view by id, and clears them again on
 * unbind.
 */
package com.rilixtech.bibeldoding.song.base;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rilixtech.bibeldoding.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private final BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View view) {
    this.target = target;
    // A missing view or one of another type throws; the quoted text names the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(view, R.id.rlProgress, "field 'progressBar'", RelativeLayout.class);
    target.pgBar = Utils.findRequiredViewAsType(view, R.id.pgBar, "field 'pgBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // After unbind the loading methods need a new binding before they can touch the views.
    target.progressBar = null;
    target.pgBar = null;
  }
}
