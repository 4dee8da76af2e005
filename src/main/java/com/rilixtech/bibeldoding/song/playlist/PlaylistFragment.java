/*
 * Shows the playlist tab. onCreateView builds the list and its adapter, then reads the saved
 * playlist on a background thread and hands it to the adapter on the UI thread. Removing a row
 * takes it out of the adapter and out of storage and tells the host activity; the undo action
 * writes it back and reinserts it at its old position. The host can append a row added elsewhere
 * through addToPlaylist. mCallback is set in onAttach, which runs before onCreateView, so the
 * listener is ready before any row exists.
 */
package com.rilixtech.bibeldoding.song.playlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.rilixtech.bibeldoding.R;
import com.rilixtech.bibeldoding.song.base.BaseFragment;
import com.rilixtech.database.playlist.PlaylistController;
import com.rilixtech.database.playlist.PlaylistWithFile;
import com.rilixtech.model.Song;

import java.util.List;

/**
 * Lists the songs of the playlist. The host activity must implement PlaylistListener or onAttach
 * throws.
 */
public class PlaylistFragment extends BaseFragment {

  public interface PlaylistListener {
    void onItemPlaylistClick(Song song);

    void onItemPlaylistDeleted(long songId);

    void onItemPlaylistRestore(long songId);
  }

  // Bound by PlaylistFragment_ViewBinding.
  RecyclerView mRecyclerView;

  private PlaylistAdapter mAdapter;
  private PlaylistListener mCallback;

  public static PlaylistFragment newInstance() {
    return new PlaylistFragment();
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_playlist, container, false);
    ButterKnife.bind(this, rootView);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Adapter positions map straight to items, and the tapped row's song is passed to the host
    // activity.
    mAdapter = new PlaylistAdapter(new PlaylistAdapter.OnItemClickListener() {
      @Override public void onItemClick(int position) {
        mCallback.onItemPlaylistClick(mAdapter.getItem(position).getSongFile());
      }

      @Override public void onItemRemoveClick(int position) {
        removeFromPlaylist(position);
      }
    });
    mRecyclerView.setAdapter(mAdapter);
    loadPlaylist();
    return rootView;
  }

  /**
   * Reads the playlist in the background, showing the progress views meanwhile.
   */
  private void loadPlaylist() {
    // Both are captured on the UI thread before the worker starts, because getActivity returns
    // null once the fragment is detached, and the worker may run after that.
    final Activity activity = getActivity();
    final Context context = getContext();
    showViewLoading();
    new Thread(() -> {
      final List<PlaylistWithFile> playlist = PlaylistController.getAllSongWithFile(context);
      // swap changes the adapter's list and notifies the RecyclerView, so it is posted to the UI
      // thread rather than called from the worker.
      activity.runOnUiThread(() -> mAdapter.swap(playlist));
      hideViewLoading();
    }).start();
  }

  /**
   * Shows a song just added to the playlist.
   */
  public void addToPlaylist(PlaylistWithFile playlistWithFile) {
    // Inserting at the current count places the new row last.
    mAdapter.add(mAdapter.getItemCount(), playlistWithFile);
  }

  private void removeFromPlaylist(final int position) {
    // The row leaves the screen first, then storage and the host are told. position is final so
    // that the undo action can put the same item back at this index.
    final PlaylistWithFile item = mAdapter.remove(position);
    PlaylistController.removeSongFromPlaylist(getContext(), item.getSongId());
    mCallback.onItemPlaylistDeleted(item.getSongId());

    Song song = item.getSongFile();
    Snackbar.make(getView(), getString(R.string.song_removed_from_playlist, song.getTitle()),
        Snackbar.LENGTH_LONG)
        .setAction(R.string.undo, view -> {
          // Undo reverses all three steps: the song is written back to storage, the row returns at
          // its old position, and the host is told to restore it.
          PlaylistController.addSongToPlaylist(getContext(), song);
          mAdapter.add(position, item);
          mCallback.onItemPlaylistRestore(item.getSongId());
        })
        .show();
  }

  /**
   * A ClassCastException from the cast is thrown again with the context named in its message.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    try {
      mCallback = (PlaylistListener) context;
    } catch (ClassCastException ex) {
      throw new ClassCastException(context.toString() + " must implement PlaylistListener");
    }
  }
}
