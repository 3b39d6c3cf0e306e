package com.valvafen.orcatv.presentation.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.esp.technology.orca.zuma.R;
import com.valvafen.orcatv.presentation.base.BaseActivity;
import com.valvafen.orcatv.presentation.splash.SplashActivity;

import java.io.IOException;
import java.util.TreeMap;

import app.splash.fragments.UpdateFragment;
import app.subtitles.ui.SubtitleColor;
import app.subtitles.ui.SubtitleColorAdapter;
import io.paperdb.Paper;

/**
 * Settings: the app's update when the backend has a newer version, and the subtitles' colour.
 */
public class SettingsActivity extends BaseActivity {
    /** The subtitles' text size in sp. */
    private static final int SUBTITLE_SIZE = 24;

    public UpdateFragment updateFragment;
    private final TreeMap<String, Integer> colors = new TreeMap<>();
    private final TreeMap<String, Integer> swatches = new TreeMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        addColor("Blue", Color.BLUE, R.drawable.sub_blue);
        addColor("Green", Color.GREEN, R.drawable.sub_green);
        addColor("Red", Color.RED, R.drawable.sub_red);
        addColor("Top", Color.WHITE, R.drawable.sub_white);
        addColor("White", Color.WHITE, R.drawable.sub_white);
        addColor("Yellow", Color.YELLOW, R.drawable.sub_yellow);
        final SubtitleColorAdapter adapter = new SubtitleColorAdapter(this, swatches);
        ListView list = findViewById(R.id.subtitle_colors);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = adapter.names.get(position);
                Paper.book().write("subtitles_config",
                        new SubtitleColor(SUBTITLE_SIZE, 0, colors.get(name), 0, name, (Integer) adapter.getItem(position)));
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String updateUrl = SplashActivity.latestUpdate(SettingsActivity.this);
                    if (updateUrl == null) return;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadUpdate(updateUrl);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void addColor(String name, int color, int swatch) {
        colors.put(name, color);
        swatches.put(name, swatch);
    }

    /**
     * Downloads the update as the splash does, into a fresh UpdateFragment, so a retry starts over
     * with the install button.
     */
    public void downloadUpdate(String url) {
        updateFragment = SplashActivity.showUpdate(this, R.id.settings_container, url);
        SplashActivity.downloadUpdate(url, updateFragment);
    }
}
