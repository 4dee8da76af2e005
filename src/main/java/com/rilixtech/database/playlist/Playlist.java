/*
 * Holds one row of the playlist table as plain fields, with the Song it refers to attached.
 * Nothing is checked: the no-argument constructor leaves the numbers at zero and song null, and
 * the setters accept any value.
 */
package com.rilixtech.database.playlist;

import com.rilixtech.model.Song;

/**
 * A row of the playlist table, with the song it points at.
 */
public class Playlist {
    private Song song;
    /**
     * This is the song's id, which is an int in Song but a long here, as in the playlist table's
     * song_id.
     */
    private long songId;
    private int number;
    private int seekPosition;
    /**
     * An int, as in the is_active column; isActive returns it unchanged rather than as a boolean.
     */
    private int active;
    /**
     * A float, while the table stores rating as REAL.
     */
    private float rating;

    public Playlist() {
    }

    public Playlist(Song song, long songId, int number, int seekPosition, int active,
            float rating) {
        this.song = song;
        this.songId = songId;
        this.number = number;
        this.seekPosition = seekPosition;
        this.active = active;
        this.rating = rating;
    }

    public Song getSong() {
        return song;
    }

    public void setSong(Song song) {
        this.song = song;
    }

    public long getSongId() {
        return songId;
    }

    public void setSongId(long songId) {
        this.songId = songId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSeekPosition() {
        return seekPosition;
    }

    public void setSeekPosition(int seekPosition) {
        this.seekPosition = seekPosition;
    }

    public int isActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }
}
