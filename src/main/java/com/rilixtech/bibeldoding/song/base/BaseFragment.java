/*
 * Shows and hides a loading overlay for fragments that extend this class. The overlay is a layout
 * and a spinner inside it, bound into the two protected fields by BaseFragment_ViewBinding. Hiding
 * also clears the activity's indeterminate progress indicator. The fragment instance is kept when
 * its activity is recreated.
 */
package com.rilixtech.bibeldoding.song.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected RelativeLayout progressBar;
    protected ProgressBar pgBar;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object survives activity recreation such as rotation, so its fields keep
        // their values while its views are rebuilt.
        setRetainInstance(true);
    }

    /**
     * Returns the application context rather than the hosting activity, so anything built from it
     * has no activity theme or window.
     */
    @Override public Context getContext() {
        return getActivity().getApplicationContext();
    }

    /**
     * Both methods post to the UI thread, so they may be called from background work. Once the
     * fragment is detached from its activity they do nothing.
     */
    protected void showViewLoading() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                // Both fields must already be bound to views before the posted task runs.
                progressBar.setVisibility(View.VISIBLE);
                pgBar.setVisibility(View.VISIBLE);
                activity.setProgressBarIndeterminateVisibility(true);
            }
        });
    }

    public void hideViewLoading() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                // INVISIBLE keeps the overlay's space in the layout, so showing and hiding does
                // not shift surrounding views.
                progressBar.setVisibility(View.INVISIBLE);
                pgBar.setVisibility(View.INVISIBLE);
                activity.setProgressBarIndeterminateVisibility(false);
            }
        });
    }
}
