/*
 * Extends a Playlist row with the Song to play, an audio id and a flag marking the item now
 * playing. The first constructor copies a stored Playlist's six fields and leaves songFile and
 * audioId unset for the setters to fill. The second constructor sets only the three extras and
 * leaves the Playlist fields at whatever Playlist's no-argument constructor gives.
 */
package com.rilixtech.database.playlist;

import com.rilixtech.model.Song;

import java.io.Serializable;

public class PlaylistWithFile extends Playlist implements Serializable {
    private static final long serialVersionUID = -6488570377089438333L;
    private Song songFile;
    private long audioId;
    private boolean isCurrentPlay;

    public PlaylistWithFile(Playlist playlist) {
        super(playlist.getSong(),
                playlist.getSongId(),
                playlist.getNumber(),
                playlist.getSeekPosition(),
                playlist.isActive(),
                playlist.getRating());
        isCurrentPlay = false;
    }

    public PlaylistWithFile(Song songFile, long audioId, boolean isCurrentPlay) {
        this.songFile = songFile;
        this.audioId = audioId;
        this.isCurrentPlay = isCurrentPlay;
    }

    public Song getSongFile() {
        return songFile;
    }

    public void setSongFile(Song songFile) {
        this.songFile = songFile;
    }

    public long getAudioId() {
        return audioId;
    }

    public void setAudioId(long audioId) {
        this.audioId = audioId;
    }

    public boolean isCurrentPlay() {
        return isCurrentPlay;
    }

    public void setCurrentPlay(boolean currentPlay) {
        isCurrentPlay = currentPlay;
    }
}
