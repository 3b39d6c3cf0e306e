package com.valvafen.orcatv.presentation.movies.players.nativeplayer;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.esp.technology.orca.zuma.R;
import com.valvafen.orcatv.presentation.base.BaseActivity;

/**
 * Plays "link" with the platform's own player, for devices the engine does not suit; closes at
 * the end.
 */
public class NativePlayer extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_player);
        VideoView video = findViewById(R.id.native_video);
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("link")));
        video.start();
    }
}
