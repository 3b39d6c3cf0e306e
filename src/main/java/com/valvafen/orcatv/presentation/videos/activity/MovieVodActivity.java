package com.valvafen.orcatv.presentation.videos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.esp.technology.orca.zuma.R;
import com.valvafen.orcatv.presentation.base.BaseActivity;
import com.valvafen.orcatv.presentation.movies.players.ExoMoviePlayer;

import java.io.IOException;

import app.model.AppSettings;
import core.data.network.Backend;
import core.data.vod.model.video.Movie;
import core.data.vod.model.video.MovieDetails;
import core.tv.app.features.history.progress.MovieProgressStore;

/**
 * A movie's detail screen: plays it from its first link where it was left, or its trailer. It
 * loads the app settings that the player's watermark follows.
 */
public class MovieVodActivity extends BaseActivity {
    /** The app settings, null until loaded. */
    public static AppSettings settings;

    private MovieDetails details;
    private String movieId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_vod);
        details = (MovieDetails) getIntent().getSerializableExtra("details");
        movieId = getIntent().getStringExtra("movieID");
        final Movie item = (Movie) getIntent().getSerializableExtra("item");
        ((TextView) findViewById(R.id.movie_title)).setText(details.getName());
        ((TextView) findViewById(R.id.movie_description)).setText(details.getDescription());
        ((TextView) findViewById(R.id.movie_year)).setText(String.valueOf(item.getYear()));
        Glide.with(this).load(item.getImage()).placeholder(R.drawable.orca_logo).error(R.drawable.orca_logo)
                .into((ImageView) findViewById(R.id.movie_image));
        findViewById(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(item);
            }
        });
        if (details.getTrailer() != null) {
            View trailer = findViewById(R.id.btn_trailer);
            trailer.setVisibility(View.VISIBLE);
            trailer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MovieVodActivity.this, LoadingActivity.class)
                            .putExtra("LOADING_CODE", 2).putExtra("CODE_YOUTUBE", details.getTrailer()));
                }
            });
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    settings = new AppSettings(Backend.get("settings"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void play(Movie item) {
        if (details.getLinks() == null || details.getLinks().isEmpty()) return;
        Intent intent = new Intent(this, ExoMoviePlayer.class)
                .putExtra("link", details.getLinks().get(0))
                .putExtra("title", details.getName())
                .putExtra("movieId", movieId)
                .putExtra("item", item)
                .putExtra("movieProgress", MovieProgressStore.get(movieId));
        if (details.getSubtitle() != null) intent.putExtra("subtitle", details.getSubtitle());
        startActivity(intent);
    }
}
