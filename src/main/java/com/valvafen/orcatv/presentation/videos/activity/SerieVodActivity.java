/*
 * Shows the series passed in the Intent under "details": name, description, year and image at the
 * top, and the episodes in a list backed by SeasonAdapter. Moving the focus through the list tells
 * the adapter the focused row and redraws it. Clicking an episode looks up its saved progress and
 * opens ExoMoviePlayer with the episode's link, name and that progress. When no progress is saved,
 * a new one at position 0 is sent. onResume redraws the list each time the screen comes back, such
 * as after the player closes.
 */
package com.valvafen.orcatv.presentation.videos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.esp.technology.orca.zuma.R;
import com.valvafen.orcatv.presentation.base.BaseActivity;
import com.valvafen.orcatv.presentation.movies.players.ExoMoviePlayer;

import app.model.Episode;
import app.vod.adapter.SeasonAdapter;
import core.data.vod.model.video.SerieDetails;
import core.tv.app.features.history.progress.EpisodeProgressStore;
import core.tv.app.features.history.progress.EpisodeProgressStore.EpisodeProgress;

/**
 * A series' detail screen: its episodes, the selected one highlighted, the watched ones marked. An
 * episode plays where it was left.
 */
public class SerieVodActivity extends BaseActivity {
    /**
     * Kept in a field so both list listeners and onResume work on the same adapter.
     */
    private SeasonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serie_vod);
        // The caller must put a SerieDetails under "details"; if it is absent,
        // getSerializableExtra gives null and the next line throws.
        final SerieDetails details = (SerieDetails) getIntent().getSerializableExtra("details");
        ((TextView) findViewById(R.id.movie_title)).setText(details.getName());
        ((TextView) findViewById(R.id.movie_description)).setText(details.getDescription());
        ((TextView) findViewById(R.id.movie_year)).setText(String.valueOf(details.getYear()));
        // The logo shows while the image loads and stays if loading fails.
        Glide.with(this).load(details.getImage()).placeholder(R.drawable.orca_logo).error(R.drawable.orca_logo)
                .into((ImageView) findViewById(R.id.movie_image));
        adapter = new SeasonAdapter(this, details.getEpisodes());
        ListView episodes = findViewById(R.id.episodes);
        episodes.setAdapter(adapter);
        episodes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is told the focused row first, then redrawn so the highlight follows
                // the focus.
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        episodes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Episode episode = adapter.getItem(position);
                // The lookup key is the three ids; the store returns null for an episode never
                // saved.
                EpisodeProgress progress = EpisodeProgressStore.get(episode.getSeriesId(), episode.getSeasonId(), episode.getId());
                // A never-played episode gets position 0, so the "episode" extra is always
                // present.
                if (progress == null) progress = new EpisodeProgress(episode.getSeriesId(), episode.getSeasonId(), episode.getId(), 0);
                startActivity(new Intent(SerieVodActivity.this, ExoMoviePlayer.class)
                        .putExtra("link", episode.getLink()).putExtra("title", episode.getName()).putExtra("episode", progress));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is redrawn on every return to this screen, not just when it is first created.
        adapter.notifyDataSetChanged();
    }
}
