/*
 * Builds the pages and tab headers for the main pager. Tabs are added as string-resource ids, and
 * each id serves as both the page title and the label of the custom tab view. Page content is
 * chosen by position, not by the id that was added, so callers must add tabs in the
 * song-then-playlist order.
 */
package com.rilixtech.bibeldoding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rilixtech.bibeldoding.song.playlist.PlaylistFragment;
import com.rilixtech.bibeldoding.song.song.SongFragment;

import java.util.ArrayList;
import java.util.List;

public class TabViewPagerAdapter extends SmartFragmentStatePagerAdapter {

    /**
     * These constants are string resource ids, so a tab's name id is also its title text.
     */
    static final int TAB_ENDE = R.string.tab_ende;
    static final int TAB_PLAYLIST = R.string.tab_playlist;

    private final List<Integer> mTabNamesId = new ArrayList<>();
    /**
     * Icons are indexed by tab position, which means getTabView accepts only positions 0 and 1.
     */
    private int[] imageResId = {
        R.mipmap.ic_launcher,
        R.drawable.ic_play_circle_filled_black_24dp};
    private Context context;

    public TabViewPagerAdapter(Context context, FragmentManager manager) {
        super(manager);
        this.context = context;
    }

    void addTab(int tabNameId) {
        mTabNamesId.add(tabNameId);
    }

    @NonNull @Override public Fragment getItem(int position) {
        // Position 1 yields the playlist page and every other position yields the song list. With
        // tabs added as ENDE then PLAYLIST, this gives 0 for songs and 1 for the playlist.
        switch (position) {
            case 1:
                return PlaylistFragment.newInstance();
            case 0:
            default:
                return SongFragment.newInstance(0);
        }
    }

    @Override public int getCount() {
        // The page count equals the number of addTab calls made before the adapter was attached.
        return mTabNamesId.size();
    }

    @Override public CharSequence getPageTitle(int position) {
        return context.getString(mTabNamesId.get(position));
    }

    View getTabView(int position) {
        // The view is inflated without a parent because the TabLayout attaches it when it becomes
        // the tab's custom view.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView textView = view.findViewById(R.id.textView);
        textView.setText(context.getString(mTabNamesId.get(position)));

        ImageView imgView = view.findViewById(R.id.imgView);
        imgView.setImageResource(imageResId[position]);

        return view;
    }

}
