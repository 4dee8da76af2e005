package com.rilixtech.bibeldoding.song.song;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rilixtech.bibeldoding.R;
import com.rilixtech.materialfancybutton.MaterialFancyButton;
import com.rilixtech.model.SongHistory;

import java.util.List;

/**
 * Binds SongHistory rows. swap() copies new data into the list given to the constructor, so the
 * caller's list instance is changed in place.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {

  private List<SongHistory> mSongs;
  private OnItemClickListener mListener;

  public interface OnItemClickListener {
    /**
     * Called when the user clicks on a Song
     *
     * @param position of the clicked Song in the list.
     */
    void onItemClick(int position);

    /**
     * Called when the user clicks on an Add to playlist button for a song.
     *
     * @param position of the Song that wants to be added in the playlist.
     */
    void onSongAddToPlaylistClicked(int position);
  }

  SongAdapter(List<SongHistory> songs, OnItemClickListener listener) {
    mSongs = songs;
    mListener = listener;
  }

  @NonNull
  @Override
  public SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_ende_song, parent, false);
    return new SongViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull SongViewHolder holder, int position) {
    SongHistory item = mSongs.get(holder.getAdapterPosition());
    String text = holder.numberAndTitleTv.getContext()
        .getString(R.string.song_number_and_title, item.getNumber(), item.getTitle());
    holder.numberAndTitleTv.setText(text);

    // Both branches are needed because holders are recycled. INVISIBLE keeps the button's space,
    // so the title width stays the same across rows.
    if (item.isInPlaylist()) {
      holder.addToPlaylistFbn.setVisibility(View.INVISIBLE);
    } else {
      holder.addToPlaylistFbn.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public int getItemCount() {
    return mSongs.size();
  }

  /**
   * A null list is ignored, so swap(null) leaves the current rows shown. Do not pass the adapter's
   * own list: clear() would empty it before addAll copies it.
   */
  void swap(List<SongHistory> data) {
    if (data == null) {
      return;
    }
    // Only true when the constructor got null; then data is kept by reference rather than copied.
    if (mSongs == null) {
      mSongs = data;
    } else {
      mSongs.clear();
      mSongs.addAll(data);
    }

    //Notify the observers,so they will know that there are new data
    notifyDataSetChanged();
  }

  /**
   * Provide a custom {@link RecyclerView.ViewHolder} for the item to display it.
   * Views and click listeners are bound by {@code SongAdapter$SongViewHolder_ViewBinding}.
   */
  class SongViewHolder extends RecyclerView.ViewHolder {

    AppCompatTextView numberAndTitleTv;
    MaterialFancyButton addToPlaylistFbn;

    SongViewHolder(View itemView) {
      super(itemView);
      // Looks up the generated binding class, which fills the fields and wires both click
      // handlers.
      ButterKnife.bind(this, itemView);
    }

    /**
     * Reports the holder's current adapter position, not the position it was bound at. While the
     * list is being refreshed the row has no position, and the tap is ignored.
     */
    void onSongItemClicked() {
      int position = getAdapterPosition();
      if (position != RecyclerView.NO_POSITION) {
        mListener.onItemClick(position);
      }
    }

    void onAddToPlayer() {
      int position = getAdapterPosition();
      if (position != RecyclerView.NO_POSITION) {
        mListener.onSongAddToPlaylistClicked(position);
      }
    }
  }


}
