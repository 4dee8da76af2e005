/*
 * Keeps a map from page position to the fragment the pager currently holds for it. The map is
 * filled as pages are created and emptied as they are torn down, so callers can reach a live page
 * fragment by index without asking the FragmentManager.
 */
package com.rilixtech.bibeldoding;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Cache all active fragments in the {@code SparseArray<Fragment>}
 */
public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
  private SparseArray<Fragment> registeredFragments = new SparseArray<>();

  SmartFragmentStatePagerAdapter(FragmentManager manager) {
    // Only the fragment of the current page is moved to the resumed state, and neighbouring pages
    // stay started.
    super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    registeredFragments.put(position, fragment);
    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The entry is removed before the superclass runs, so a lookup never returns a fragment that
    // is being destroyed.
    registeredFragments.remove(position);
    super.destroyItem(container, position, object);
  }

  /**
   * Returns null for any position whose fragment is not instantiated at the moment.
   */
  Fragment getRegisteredFragment(int position) {
    return registeredFragments.get(position);
  }
}
