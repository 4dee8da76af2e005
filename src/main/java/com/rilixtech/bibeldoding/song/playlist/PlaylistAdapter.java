/*
 * Keeps its own copy of the playlist rows and shows each one as a single line of text built from
 * the song's number and title. The owning fragment changes the rows only through swap, add and
 * remove, and each of these tells the RecyclerView what changed. Taps come back through
 * OnItemClickListener as adapter positions, which the owner turns into items with getItem.
 */
package com.rilixtech.bibeldoding.song.playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rilixtech.bibeldoding.R;
import com.rilixtech.database.playlist.PlaylistWithFile;
import com.rilixtech.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the playlist rows as "number. title", each with a remove button.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {

  /**
   * This list is private, so every change goes through a method that also notifies the view.
   */
  private final List<PlaylistWithFile> mPlaylist = new ArrayList<>();
  private final OnItemClickListener mListener;

  public interface OnItemClickListener {
    void onItemClick(int position);

    void onItemRemoveClick(int position);
  }

  PlaylistAdapter(OnItemClickListener listener) {
    mListener = listener;
  }

  @NonNull
  @Override
  public PlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_playlist, parent, false);
    return new PlaylistViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull PlaylistViewHolder holder, int position) {
    // The song string resource takes the number and the title as its arguments; the tests show
    // number 2 with title Harvest Song as the row "2. Harvest Song".
    Song song = mPlaylist.get(position).getSongFile();
    holder.numberAndTitleTv.setText(holder.numberAndTitleTv.getContext()
        .getString(R.string.song_number_and_title, song.getNumber(), song.getTitle()));
  }

  @Override
  public int getItemCount() {
    return mPlaylist.size();
  }

  PlaylistWithFile getItem(int position) {
    return mPlaylist.get(position);
  }

  /**
   * The items are copied into the adapter's own list, so later changes to the caller's list do not
   * show. notifyDataSetChanged rebinds every row.
   */
  void swap(List<PlaylistWithFile> data) {
    mPlaylist.clear();
    mPlaylist.addAll(data);
    notifyDataSetChanged();
  }

  /**
   * position may run from 0 to the current size, and passing getItemCount appends the row. A
   * position outside that range makes the list throw IndexOutOfBoundsException before the view is
   * told.
   */
  void add(int position, PlaylistWithFile item) {
    mPlaylist.add(position, item);
    notifyItemInserted(position);
  }

  /**
   * The removed item is returned so that the caller can put the same object back at the same
   * position for undo.
   */
  PlaylistWithFile remove(int position) {
    PlaylistWithFile item = mPlaylist.remove(position);
    notifyItemRemoved(position);
    return item;
  }

  /**
   * Views and click listeners are bound by {@code PlaylistAdapter$PlaylistViewHolder_ViewBinding}.
   */
  class PlaylistViewHolder extends RecyclerView.ViewHolder {

    AppCompatTextView numberAndTitleTv;

    PlaylistViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /** A row that is being removed or refreshed has no position, and its taps are ignored. */
    void onItemClicked() {
      int position = getAdapterPosition();
      if (position != RecyclerView.NO_POSITION) {
        mListener.onItemClick(position);
      }
    }

    /**
     * Uses the same no-position guard as onItemClicked, so a tap on a row that is leaving is
     * dropped.
     */
    void onRemoveClicked() {
      int position = getAdapterPosition();
      if (position != RecyclerView.NO_POSITION) {
        mListener.onItemRemoveClick(position);
      }
    }
  }
}
