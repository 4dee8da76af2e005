package com.rilixtech.bibeldoding.song.song;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.rilixtech.bibeldoding.R;
import com.rilixtech.model.Song;
import com.rilixtech.model.SongHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists songs for one book type, filtered by the search box. The host activity must implement
 * OnSongFragmentListener or onAttach throws.
 */
public class SongFragment extends Fragment
    implements LoaderManager.LoaderCallbacks<List<SongHistory>> {
  private static final String TAG = SongFragment.class.getSimpleName();

  public interface OnSongFragmentListener {
    void onSongItemSelected(String number);

    void onSongItemAddToPlaylist(Song song);
  }

  private final static String BOOK_TYPE_ID_EXTRA_KEY = "BOOK_TYPE_ID";

  private int mBookTypeId;
  private List<SongHistory> mSongs;
  private SongAdapter mAdapter;

  private OnSongFragmentListener mCallback;

  // Views are bound by SongFragment_ViewBinding.
  EditText mSearchEditText;
  ProgressBar mLoadItemProgressBar;
  ViewStub mEmptyStub;
  RecyclerView mRecyclerView;

  /**
   * The last text searched. startLoading compares against it, so change events with unchanged text
   * don't restart the loader.
   */
  private String mTextToSearch = "";

  /**
   * Return a new instance of this fragment with the selected {@param bookTypeId}.
   */
  public static SongFragment newInstance(int bookTypeId) {
    SongFragment fragment = new SongFragment();
    Bundle args = new Bundle();
    args.putInt(BOOK_TYPE_ID_EXTRA_KEY, bookTypeId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The instance survives activity recreation, so mSongs, mTextToSearch and the adapter persist.
    setRetainInstance(true);

    Bundle extras = getArguments();
    if (extras == null) {
      return;
    }
    // Without arguments, mBookTypeId stays 0, and that value is still used as the loader id.
    mBookTypeId = extras.getInt(BOOK_TYPE_ID_EXTRA_KEY);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_ende_song, container, false);
    ButterKnife.bind(this, rootView);

    // Must run after bind(), since it uses the bound views.
    setupUI();
    return rootView;
  }

  private void setupUI() {
    setupRecyclerView();

    mSearchEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        startLoading();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    // The book type id is the loader id. initLoader reuses an existing loader with that id instead
    // of querying again.
    LoaderManager.getInstance(this).initLoader(mBookTypeId, null, this);
  }

  private void setupRecyclerView() {
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    // This instance is held by the adapter. Later loads are copied into it by swap().
    mSongs = new ArrayList<>();
    mAdapter = new SongAdapter(mSongs, new SongAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // Pass the selected song's number to the callback.
        mCallback.onSongItemSelected(mSongs.get(position).getNumber());
        Log.d(TAG, "onItemClick");
      }

      @Override public void onSongAddToPlaylistClicked(int position) {
        SongFragment.this.onItemAddToPlaylist(position);
      }
    });

    mRecyclerView.setAdapter(mAdapter);
  }

  /**
   * Called when the user clicks on the add to player button on a song.
   *
   * @param position - the position of the song that wants to add to play.
   */
  private void onItemAddToPlaylist(int position) {
    // The flag is set and the row refreshed before the callback, so the button hides at once.
    mSongs.get(position).setInPlaylist(true);
    mAdapter.notifyItemChanged(position);

    Song song = mSongs.get(position);
    mCallback.onSongItemAddToPlaylist(song);

    // getView() is null once the view is destroyed; the snackbar is then skipped.
    View view = getView();
    if (view != null) {
      Snackbar.make(view, getString(R.string.song_added_to_playlist, song.getTitle()),
          Snackbar.LENGTH_SHORT).show();
    }
  }

  /**
   * Refresh the playlist state of a song in the list.
   *
   * @param songId: the id of the song to refresh.
   * @param isInPlaylist: true if the song is added to the playlist, false otherwise.
   */
  public void refreshSongByPlaylist(long songId, boolean isInPlaylist) {
    Log.d(TAG, "Song id = " + songId);
    // Linear scan; only the first song with a matching id is updated.
    for (int songPosition = 0; songPosition < mSongs.size(); songPosition++) {
      if (mSongs.get(songPosition).getId() == songId) {
        mSongs.get(songPosition).setInPlaylist(isInPlaylist);
        mAdapter.notifyItemChanged(songPosition);
        break;
      }
    }
  }

  private void startLoading() {
    if (!mTextToSearch.equals(mSearchEditText.getText().toString())) {
      mTextToSearch = mSearchEditText.getText().toString();
      mLoadItemProgressBar.setVisibility(View.VISIBLE);

      // destroy the old loader when the user update the search input,
      // and create a new one to do the search in a background thread.
      LoaderManager.getInstance(this).restartLoader(mBookTypeId, null, this);
    }
  }

  @NonNull @Override
  public Loader<List<SongHistory>> onCreateLoader(int id, @Nullable Bundle args) {
    // The loader keeps this text for its whole life, which is why a new search restarts it.
    return new SongLoader(getActivity(), mTextToSearch);
  }

  @Override
  public void onLoadFinished(@NonNull Loader<List<SongHistory>> loader, List<SongHistory> songs) {
    // From here mSongs is the loader's list, while the adapter holds its own copy with the same
    // items.
    mSongs = songs;
    mAdapter.swap(mSongs);
    mLoadItemProgressBar.setVisibility(View.GONE);
  }

  @Override
  public void onLoaderReset(@NonNull Loader<List<SongHistory>> loader) {
    // Loader reset, so we can clear out our existing data.
    if (mAdapter != null) {
      // swap ignores null, so the old rows remain visible after a reset.
      mAdapter.swap(null);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Make sure that container activity implement the callback interface
    try {
      // The cast failure is rethrown with a message naming the required interface.
      mCallback = (OnSongFragmentListener) context;
    } catch (ClassCastException ex) {
      throw new ClassCastException(context.toString() + " must implement OnSongFragmentListener");
    }
  }
}
