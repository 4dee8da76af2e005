/*
 * Looks up SongActivity's tab layout and view pager in the given root view, stores them in the
 * activity's fields, and clears those fields on unbind.
 */
package com.rilixtech.bibeldoding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class SongActivity_ViewBinding implements Unbinder {
  private SongActivity target;

  public SongActivity_ViewBinding(SongActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.main_tab_layout,
        "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_tab_viewpager,
        "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds the target already null and does nothing.
    if (target == null) {
      return;
    }
    target.mTabLayout = null;
    target.mViewPager = null;
    target = null;
  }
}
