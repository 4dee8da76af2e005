/*
 * Feeds verses into a list of rows that share one text size in sp and can each be highlighted by a
 * tap. The size is taken from the layout's default the first time a row is bound, and then moved
 * by 1 sp per zoom step with every row rebound. Highlight state is kept by position in a
 * SparseBooleanArray, so a recycled row gets the right colours when bound again.
 */
package com.rilixtech.bibeldoding.song.lyrics;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rilixtech.bibeldoding.R;
import com.rilixtech.bibeldoding.song.util.TextUtil;

import java.util.List;

/**
 * RecyclerView Adapter used to show a list of type <code>String</code>, which is actually a verse
 * from the lyric of a {@link com.rilixtech.model.Song}.
 */
public class SongLyricsAdapter extends RecyclerView.Adapter<SongLyricsAdapter.SongViewHolder> {

    private List<String> mVerses;
    /**
     * Keyed by verse position; positions never stored read as false, meaning not highlighted.
     */
    private SparseBooleanArray mSelectedVerses;
    /**
     * Zero means not yet measured; the first onBindViewHolder replaces it.
     */
    private float mCurrentLyricSize = 0f;

    public SongLyricsAdapter(List<String> verses) {
        mVerses = verses;
        // The size passed in only sets initial capacity; the array starts empty.
        mSelectedVerses = new SparseBooleanArray(verses.size());
    }

    @Override public int getItemCount() {
        return mVerses.size();
    }

    @Override public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_song_lyrics, parent, false);
        return new SongViewHolder(itemView);
    }

    @Override public void onBindViewHolder(SongViewHolder holder, int position) {
        String verse = mVerses.get(position);
        AppCompatTextView verseTextView = holder.verseTv;
        // Only the first bound row measures the size, and every later row is set to the shared
        // value.
        if (mCurrentLyricSize == 0) {
            mCurrentLyricSize = TextUtil.pixelsToSp(verseTextView.getContext(), verseTextView.getTextSize());
        }
        verseTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mCurrentLyricSize);
        holder.verseTv.setText(verse);
        // A recycled row may come from another verse, so its colours follow this verse's state.
        if (mSelectedVerses.get(position)) {
            holder.highlight(position);
        } else {
            holder.normalize(position);
        }
    }

    public void increaseTextSize() {
        mCurrentLyricSize += 1;
        // Rebinding every row is what applies the new size to rows already on screen.
        notifyDataSetChanged();
    }

    public void decreaseTextSize() {
        mCurrentLyricSize -= 1;
        notifyDataSetChanged();
    }

    class SongViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView verseTv;

        SongViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onVerseClicked() {
            // The same position onBindViewHolder used, so the click reads and writes the same flag
            // that binding consults.
            int verseIndex = getLayoutPosition();
            boolean isVerseHighlighted = mSelectedVerses.get(verseIndex);
            if (isVerseHighlighted) {
                normalize(verseIndex);
            } else {
                highlight(verseIndex);
            }
        }

        /**
         * Sets default colours and records the verse as not highlighted, so later rebinds keep it
         * plain.
         */
        private void normalize(int verseIndex) {
            Context context = verseTv.getContext();
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorDefaultBackground));
            verseTv.setTextColor(ContextCompat.getColor(context, R.color.colorDefaultText));
            mSelectedVerses.put(verseIndex, false);
        }

        /**
         * Sets highlight colours and records the flag, used both by taps and when a row is bound
         * again.
         */
        private void highlight(int verseIndex) {
            Context context = verseTv.getContext();
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_hard));
            verseTv.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            mSelectedVerses.put(verseIndex, true);
        }
    }
}
