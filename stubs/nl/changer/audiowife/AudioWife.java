/*
 * Stand-in for the AudioWife library, which no package registry serves: a small working
 * replacement with only what SongDetailsActivity calls. It plays the file through
 * android.media.MediaPlayer; the play and pause views start and pause it, the seek bar follows
 * playback and seeks, and the two time views show the elapsed and the total time.
 */
package nl.changer.audiowife;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public class AudioWife {
  private static final int UPDATE_INTERVAL_MS = 500;
  private static AudioWife sInstance;

  private final Handler mHandler = new Handler(Looper.getMainLooper());
  private MediaPlayer mPlayer;
  private SeekBar mSeekBar;
  private TextView mRuntimeView;
  private TextView mTotalTimeView;

  private final Runnable mProgressUpdate = new Runnable() {
    @Override public void run() {
      updateProgress();
      if (mPlayer != null && mPlayer.isPlaying()) {
        mHandler.postDelayed(this, UPDATE_INTERVAL_MS);
      }
    }
  };

  public static AudioWife getInstance() {
    if (sInstance == null) {
      sInstance = new AudioWife();
    }
    return sInstance;
  }

  public AudioWife init(Context context, Uri uri) {
    release();
    mPlayer = MediaPlayer.create(context, uri);
    mPlayer.setOnCompletionListener(player -> updateProgress());
    return this;
  }

  public AudioWife setPlayView(View playView) {
    playView.setOnClickListener(view -> {
      if (mPlayer != null) {
        mPlayer.start();
        mHandler.post(mProgressUpdate);
      }
    });
    return this;
  }

  public AudioWife setPauseView(View pauseView) {
    pauseView.setOnClickListener(view -> {
      if (mPlayer != null && mPlayer.isPlaying()) {
        mPlayer.pause();
        updateProgress();
      }
    });
    return this;
  }

  public AudioWife setSeekBar(SeekBar seekBar) {
    mSeekBar = seekBar;
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser && mPlayer != null) {
          mPlayer.seekTo(progress);
          updateProgress();
        }
      }

      @Override public void onStartTrackingTouch(SeekBar bar) {
      }

      @Override public void onStopTrackingTouch(SeekBar bar) {
      }
    });
    updateProgress();
    return this;
  }

  public AudioWife setRuntimeView(TextView runtimeView) {
    mRuntimeView = runtimeView;
    updateProgress();
    return this;
  }

  public AudioWife setTotalTimeView(TextView totalTimeView) {
    mTotalTimeView = totalTimeView;
    updateProgress();
    return this;
  }

  /** Stops playback and frees the player. */
  public void release() {
    mHandler.removeCallbacks(mProgressUpdate);
    if (mPlayer != null) {
      mPlayer.release();
      mPlayer = null;
    }
  }

  private void updateProgress() {
    if (mPlayer == null) {
      return;
    }
    int position = mPlayer.getCurrentPosition();
    if (mSeekBar != null) {
      mSeekBar.setMax(mPlayer.getDuration());
      mSeekBar.setProgress(position);
    }
    if (mRuntimeView != null) {
      mRuntimeView.setText(formatTime(position));
    }
    if (mTotalTimeView != null) {
      mTotalTimeView.setText(formatTime(mPlayer.getDuration()));
    }
  }

  private static String formatTime(int millis) {
    return String.format(Locale.US, "%d:%02d", millis / 60000, millis / 1000 % 60);
  }
}
