/*
 * Reads the stream URL set by the list, grid and menu screens and hands it to a VideoView, which
 * starts playback only from its prepared callback.
 */
package com.tordeTor;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the HLS stream whose URL arrives under EXTRA_TEXT; the progress bar shows until it starts.
 */
public class Player extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        VideoView playerView = findViewById(R.id.player_view);
        ProgressBar progressBar = findViewById(R.id.progress_bar);

        // Both playback and hiding the bar wait for onPrepared, so a stream that never prepares
        // leaves the bar showing.
        playerView.setOnPreparedListener(mp -> {
            progressBar.setVisibility(View.GONE);
            playerView.start();
        });
        // Senders put the URL under Interface.EXTRA_TEXT, ActivityTodos.EXTRA_TEXT or
        // VodMain.EXTRA_TEXT, so each of those must hold the same key as MainActivity.EXTRA_TEXT.
        playerView.setVideoURI(Uri.parse(getIntent().getStringExtra(MainActivity.EXTRA_TEXT)));
    }
}
