package com.rilixtech.bibeldoding.song.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base class that has no view, but interacts with Activity's life cycle.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Passes straight through, so subclasses calling super get the unchanged AppCompatActivity
     * setup.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
