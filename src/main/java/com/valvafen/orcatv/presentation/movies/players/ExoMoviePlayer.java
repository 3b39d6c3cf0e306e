/*
 * Plays one movie or episode full screen, taking the stream link, an optional subtitle link and
 * any saved position from the launching intent. Each onStart builds a player through initPlayer
 * and seeks to a saved position when one exists. onPause writes the current position to the movie
 * or episode progress store and releases the player, and onStop releases again. Subtitles are
 * downloaded and parsed on a worker thread, after which a handler runnable polls the position
 * every 100 ms to pick the caption. Key handlers map the centre key and the left and right keys
 * onto player calls, and an exit notification closes the app after a countdown.
 */
package com.valvafen.orcatv.presentation.movies.players;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.esp.technology.orca.zuma.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.valvafen.orcatv.presentation.OrcaTvApplication;
import com.valvafen.orcatv.presentation.base.BaseActivity;
import com.valvafen.orcatv.presentation.videos.activity.MovieVodActivity;

import d.c.a.b.j1.a0;
import d.c.a.b.k0;
import d.c.a.b.l1.g_2;
import d.c.a.b.n0;
import d.c.a.b.n1.a0.e_2;
import d.c.a.b.n1.f_2;
import d.c.a.b.n1.o;
import d.c.a.b.n1.q;
import d.c.a.b.n1.z;
import d.c.a.b.o1.j0;
import d.c.a.b.w0;
import d.c.a.b.x0;
import app.bus.api.Subscriber;
import app.client.tv.messaging.events.NotificationEvent;
import core.tv.app.features.history.progress.EpisodeProgressStore;
import core.tv.app.features.history.progress.MovieProgressStore;
import core.tv.app.features.history.progress.MovieProgressStore.MovieProgress;
import core.tv.app.features.player.subtitle.text.SubtitleManager;
import core.tv.app.features.player.subtitle.text.format.Caption;
import core.tv.app.features.player.subtitle.text.format.SrtParser;
import core.tv.app.features.player.subtitle.text.format.TimedText;
import app.subtitles.ui.SubtitleColor;
import core.tv.app.model.vod.Movie;
import core.tv.app.utils.watermark.WatermarkHelper;

import io.paperdb.Paper;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class ExoMoviePlayer extends BaseActivity implements n0.a {
    /**
     * movieId starts as "empty" but onCreate overwrites it with the "movieId" extra, which may be
     * null; onPause checks for null before creating a new movie record.
     */
    public String videoLink, subtitleUrl, movieId = "empty";
    public w0 player;
    public f_2 extractorsFactory;
    /**
     * Set to true in onCreate, then saved from player.l() in releasePlayer and passed to player.c
     * in initPlayer, so a rebuilt player gets the value the released one had.
     */
    public boolean playWhenReady;
    /**
     * Stays null until a parse in loadSubtitles succeeds; it is written on the worker thread and
     * read by subtitleUpdater on the main thread.
     */
    public TimedText subtitles;
    public TextView subtitleView, errorView;
    public ProgressBar loadingProgress;
    public SimpleExoPlayerView playerView;
    public View hiderView;
    public FrameLayout watermarkContainer;
    public SubtitleManager subtitleManager;
    public SubtitleColor subtitlesConfig;
    public MovieProgress movieProgress;
    public EpisodeProgressStore.EpisodeProgress episode;
    public boolean isEpisode = false;
    public TextView seekForwardView;
    public TextView seekRewindView;
    /**
     * seekCount counts seek presses in the current run. lastSeekTime is the clock, truncated to
     * int, at the run's first press. Because both sides of the later subtraction are truncated the
     * same way, int wrap-around still gives the right gap for small differences.
     */
    public int seekCount = 0, lastSeekTime = 0;
    public String downloadPath = "/storage/emulated/0/Download/";
    public RelativeLayout shutdownContainer;
    public TextView shutdownMessage;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so every
     * posted runnable runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Reposts itself every 100 ms, even when there is no player, until releasePlayer removes it
     * from the handler.
     */
    public Runnable subtitleUpdater = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.l()) {
                int position = (int) player.getCurrentPosition();
                // Captions are checked in the order captions.values() yields them. Any caption
                // that ended before the position hides the view, and the first caption containing
                // the position is shown and ends the loop. Example with 1000–2000 and 3000–4000
                // ms: at 2500 the first hides the view and the second neither matches nor has
                // ended, so it stays hidden; at 3500 the first hides it and the second then shows.
                Collection<Caption> captions = subtitles.captions.values();
                for (Caption caption: captions){
                    if (position >= caption.start.millis && position <= caption.end.millis){
                        showSubtitle(caption);
                        break;
                    }else if (position > caption.end.millis){
                        showSubtitle(null);
                    }
                }
            }
            handler.postDelayed(this, 100);
        }
    };

    /**
     * Runs entirely on a new thread. The file is written to subtitle.srt in the public Downloads
     * directory, replacing any earlier copy, then reopened from disk and parsed.
     */
    public final void loadSubtitles(final String url){
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    URL subtitleFileUrl = new URL(url);
                    URLConnection connection = subtitleFileUrl.openConnection();
                    connection.connect();
                    int lengthOfFile = connection.getContentLength();
                    long total = 0;
                    InputStream input = subtitleFileUrl.openStream();
                    DataInputStream stream = new DataInputStream(input);
                    byte[] buffer = new byte[1024];
                    int count;
                    // Opening a FileOutputStream on an existing file truncates it, so each load
                    // starts from an empty file.
                    FileOutputStream fos = new FileOutputStream(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "subtitle.srt"));
                    // A download that fails goes on to the catch below, and nothing is parsed.
                    try {
                        // A read into a non-empty buffer blocks until at least one byte arrives,
                        // so the loop runs until the stream ends and read returns -1.
                        while ((count = stream.read(buffer)) > 0){
                            total = total + count;
                            long progress = (total * 100) / lengthOfFile;
                            fos.write(buffer, 0, count);
                        }
                    } finally {
                        // The finally block closes both streams when a read or write throws, and
                        // the exception still reaches the outer catch.
                        fos.flush();
                        fos.close();
                        stream.close();
                    }
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "subtitle.srt");
                    InputStream fileStream = new FileInputStream(file);
                    SrtParser parser = new SrtParser();
                    try {
                        subtitles = parser.parseFile("subtitle.srt", fileStream);
                    } finally {
                        fileStream.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The updater starts only after a parse succeeded, so it never reads a null
                // subtitles field, and only while a player is shown: for a download that ends after
                // releasePlayer, the next initPlayer downloads again.
                if (subtitles != null){
                    // The player check and the handler post run on the main thread, the same
                    // thread that nulls player in releasePlayer, so the check cannot interleave
                    // with a release.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (player != null) handler.post(subtitleUpdater);
                        }
                    });

                }
            }
        }).start();
    }

    //Check if we need to show the watermark.
    public final boolean shouldShowWatermark(){
        // A null settings object, or any other NullPointerException raised by this call, counts as
        // no watermark.
        try {
            return MovieVodActivity.settings.getShowWatermark() == 1;
        } catch (NullPointerException e){
            return false;
        }
    }

    /**
     * Must run on the main thread after setContentView, with videoLink already set. It builds a
     * new player, attaches it to the view, and passes in the saved playWhenReady. The media source
     * is an a0 built from an e_2 that wraps the application's getCache() result and a q factory.
     */
    public final void initPlayer(){
        playerView = findViewById(R.id.player_view);
        playerView.requestFocus();
        subtitleView = findViewById(R.id.exo_subtitle);
        // Runs on every init, so the stored style is read and applied again each time a player is
        // built.
        loadSubtitleStyle();

        player = new w0.b(this).a();
        playerView.setPlayer(player);

        player.c(playWhenReady);
        q mediaDataSourceFactory = new q(this, j0.W(this, "orca-android-vod"));
        e_2 mediaSource = new e_2(((OrcaTvApplication)getApplication()).getCache(), mediaDataSourceFactory, 2);
        a0 media = new a0.a(mediaSource).a(Uri.parse(videoLink));
        // The activity implements n0.a, and the empty and non-empty overrides below are those
        // members.
        player.y(this);
        player.z0(media);
        // Each initPlayer, whether from onStart or from onResume after a pause, downloads and
        // parses the subtitle file again.
        if (subtitleUrl != null){
            loadSubtitles(subtitleUrl);
        }
    }

    /**
     * A null or empty caption hides the view. Other content goes through Html.fromHtml, so markup
     * tags in captions render as styled text rather than as raw characters.
     */
    public void showSubtitle(Caption caption){
        if (caption == null || caption.content.equals("")){
            subtitleView.setVisibility(View.GONE);
        }else {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(Html.fromHtml(caption.content));
        }

    }

    /**
     * Stops the 100 ms polling loop before dropping the player. It can be called twice: onPause
     * and onStop both call it, and the second call finds player null and only removes callbacks.
     */
    public final void releasePlayer(){
        if (handler != null){
            handler.removeCallbacks(subtitleUpdater);
        }

        if (player != null){
            // Read before B0 and before player is nulled, because afterwards there is no player to
            // read from.
            playWhenReady = player.l();
            player.B0();
            // onResume tests for this null to decide whether to build a new player.
            player = null;
            if (subtitleManager != null){
                subtitleManager.release();
            }
        }
    }

    public final void loadSubtitleStyle(){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                // Paper returns null when nothing is stored under "subtitles_config", and then the
                // view keeps its layout defaults.
                subtitlesConfig = Paper.book().read("subtitles_config");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (subtitlesConfig != null){
                            // The stored config's getHue, getSortOrder and getName values set the
                            // colour, the text size and the top alignment.
                            subtitleView.setTextColor(subtitlesConfig.getHue());
                            subtitleView.setTextSize(subtitlesConfig.getSortOrder());
                            if (subtitlesConfig.getName().equals("Top")){
                                // The rule is only ever added, never removed; any other name keeps
                                // the placement given in the layout.
                                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)subtitleView.getLayoutParams();
                                param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                subtitleView.setLayoutParams(param);
                            }
                        }
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Hides the spinner and the player view and shows the error text and the hider view.
     */
    public final void showPlaybackError(){
        loadingProgress.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        hiderView.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
    }

    //An "exit" push shows a countdown and then closes the whole app.
    @Subscriber
    public void getNotificationData(NotificationEvent notif){
        // Any key that contains "exit" and maps to "true" starts the shutdown countdown; other
        // keys are ignored.
        Map<String, String> data = notif.getData();
        Iterator<String> iterator = data.keySet().iterator();
        while (iterator.hasNext()){
            String key = iterator.next();
            if (key.contains("exit")){
                if (data.get(key).equals("true")){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            shutdownContainer.setVisibility(View.VISIBLE);
                            // Five seconds in one-second ticks. Integer division rounds down, so
                            // 4,999 ms remaining shows as 4.
                            new CountDownTimer(5000, 1000){

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    shutdownMessage.setText(getString(R.string.close) + millisUntilFinished/1000 + getString(R.string.sec));
                                }

                                @Override
                                public void onFinish() {
                                    // Both branches finish every activity in the task and then end
                                    // the process with status 1; below API 16 the compat helper
                                    // stands in for the activity method.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                    {
                                        finishAffinity();
                                        System.exit(1);
                                    }
                                    else
                                    {
                                        ActivityCompat.finishAffinity(ExoMoviePlayer.this);
                                        System.exit(1);
                                    }
                                }
                            }.start();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void F(TrackGroupArray trackGroupArray, g_2 trackSelectionArray) {
    }

    @Override
    public void f(boolean playWhenReady, int playbackState) {
        // Other states leave the views as they are.
        switch (playbackState){
            // Buffering clears any earlier error overlay and shows the spinner.
            case w0.STATE_BUFFERING:
                errorView.setVisibility(View.GONE);
                hiderView.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.VISIBLE);
                break;
            case w0.STATE_ENDED:
                // Finishing the activity leads to onPause, which saves the final position.
                this.finish();
                break;
            case w0.STATE_READY:
                errorView.setVisibility(View.GONE);
                hiderView.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.GONE);
                // The watermark content is built in onCreate; here its container is only made
                // visible once playback is ready.
                if (shouldShowWatermark()){
                    watermarkContainer.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void c(int repeatMode) {

    }

    @Override
    public void v(x0 timeline, int reason) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All extras are read once here; later lifecycle calls reuse these fields.
        videoLink = getIntent().getStringExtra("link");
        String title = getIntent().getStringExtra("title");
        subtitleUrl = getIntent().getStringExtra("subtitle");
        movieProgress = (MovieProgress) getIntent().getSerializableExtra("movieProgress");
        movieId = getIntent().getStringExtra("movieId");
        episode = (EpisodeProgressStore.EpisodeProgress) getIntent().getSerializableExtra("episode");
        Movie item = (Movie) getIntent().getSerializableExtra("item");
        // Whether progress goes to the episode store or the movie store is decided only by whether
        // the "episode" extra is present.
        if (episode != null){
            isEpisode = true;
        }
        setContentView(R.layout.exo_movie_player);

        loadingProgress = findViewById(R.id.player_loading);
        errorView = findViewById(R.id.player_error);
        hiderView = findViewById(R.id.exo_hider);
        seekForwardView = findViewById(R.id.exo_seek_forward);
        seekRewindView = findViewById(R.id.exo_seek_rewind);

        shutdownContainer = findViewById(R.id.exo_shutdown_message_container);
        shutdownMessage = findViewById(R.id.exo_shutdown_message);

        // The first initPlayer therefore passes true to player.c.
        playWhenReady = true;
        extractorsFactory = new o();
        q mediaDataSourceFactory = new q(this, j0.W(this, "mediaPlayerSample"), (z)extractorsFactory);

        watermarkContainer = findViewById(R.id.view_hide_water_mark);
        findViewById(R.id.mBlurredView);

        // The watermark is drawn into its container once per activity, using the current settings
        // values.
        if (shouldShowWatermark()){
            WatermarkHelper.show(getApplicationContext(), watermarkContainer, MovieVodActivity.settings.getWatermarkText(),
                    MovieVodActivity.settings.getWatermarkColor(), MovieVodActivity.settings.getWatermarkSize(),
                    MovieVodActivity.settings.getWatermarkPosition());
        }

    }

    @Override
    public void g(boolean isLoading) {

    }

    @Override
    public void h(int repeatMode) {

    }

    @Override
    public void I(boolean shuffleModeEnabled) {

    }

    @Override
    public void Q(boolean isPlaying) {

    }

    @Override
    public void e(int state) {

    }

    @Override
    public void d(k0 playbackParameters) {

    }

    @Override
    public void r() {

    }

    @Override
    public void n(x0 timeline, @Nullable Object manifest, int reason) {

    }

    @Override
    public void o(ExoPlaybackException error) {
        // Any ExoPlaybackException switches to the error views. The player is not released here,
        // so a later buffering or ready state clears the error text again.
        showPlaybackError();
    }

    //Holding a seek key speeds up the jump: X1 (6s), X2 (12s), X4 (24s).
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter and the D-pad centre key pass the inverse of player.l() to player.c. The break
        // then falls through to the final return true.
        switch (keyCode){
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (!player.l()){
                    player.c(true);
                }else {
                    player.c(false);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // playerView.E() is called on each press, even when the seek below is skipped.
                playerView.E();
                // Rewind runs only when the position is more than 24,000 ms, the largest step,
                // past the start, so no step can go below zero. At 20,000 ms nothing seeks and the
                // count does not grow.
                if (player.getCurrentPosition() - 24000 > 0){
                    if (seekCount == 0){
                        lastSeekTime = (int)System.currentTimeMillis();
                    }
                    seekCount++;
                    // Presses 1–9 step 6,000 ms, presses 10–39 step 12,000 ms, and press 40 onward
                    // steps 24,000 ms. Example: the tenth held press at 100,000 ms seeks to
                    // 88,000.
                    if (seekCount < 10){
                        seekRewindView.setText(" X1");
                        seekRewindView.setVisibility(View.VISIBLE);
                        player.W(player.getCurrentPosition() - 6000);
                    }else if (seekCount >= 10 && seekCount < 40){
                        player.W(player.getCurrentPosition() - 12000);
                        seekRewindView.setText(" X2");
                        seekRewindView.setVisibility(View.VISIBLE);
                    }else {
                        player.W(player.getCurrentPosition() - 24000);
                        seekRewindView.setText(" X4");
                        seekRewindView.setVisibility(View.VISIBLE);
                    }
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                playerView.E();
                if (seekCount == 0){
                    lastSeekTime = (int)System.currentTimeMillis();
                }
                // Unlike rewind, the count grows before the bounds check, so presses near the end
                // still advance toward a faster step.
                seekCount++;
                // Forward stops 24,000 ms before the end. With a 3,600,000 ms duration, no seek
                // happens once the position reaches 3,576,000.
                if (player.getCurrentPosition() < player.getDuration() - 24000){

                    if (seekCount < 10){
                        seekForwardView.setText("X1 ");
                        seekForwardView.setVisibility(View.VISIBLE);
                        player.W(player.getCurrentPosition() + 6000);
                    }else if (seekCount >= 10 && seekCount < 40){
                        player.W(player.getCurrentPosition() + 12000);
                        seekForwardView.setText("X2 ");
                        seekForwardView.setVisibility(View.VISIBLE);
                    }else {
                        player.W(player.getCurrentPosition() + 24000);
                        seekForwardView.setText("X4 ");
                        seekForwardView.setVisibility(View.VISIBLE);
                    }
                }

                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        int currentTime = (int)System.currentTimeMillis();
        switch (keyCode){
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                seekForwardView.setVisibility(View.GONE);
                seekRewindView.setVisibility(View.GONE);
                // The count resets only if more than 3,000 ms have passed since the run's first
                // press. Releasing and pressing again within that window keeps the faster step.
                if (currentTime - lastSeekTime > 3000){
                    seekCount = 0;
                }
                return true;
            }
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                seekForwardView.setVisibility(View.GONE);
                seekRewindView.setVisibility(View.GONE);
                if (currentTime - lastSeekTime > 3000){
                    seekCount = 0;
                }
                return true;
            }
            default:
                return super.onKeyUp(keyCode, event);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Assumes a player exists, so onPause must follow a start that ran initPlayer.
        long currentPosition = player.getCurrentPosition();
        //Save movie progress before exiting
        if (currentPosition > 9751){

            //Check if is episode
            if (!isEpisode){
                //Check if is saved movie
                if (movieProgress == null){
                    //Add new movie
                    if (movieId != null){
                        // Once a record is created, movieProgress is no longer null, so later
                        // pauses take the update branch.
                        movieProgress = new MovieProgress(movieId, currentPosition);
                        MovieProgressStore.save(movieProgress);
                    }
                }else {
                    //Update movie
                    movieProgress = new MovieProgress(movieProgress.getMovieId(), currentPosition);
                    MovieProgressStore.save(movieProgress);
                }
            }else {
                // Keeps the series, season and episode ids from the intent's record and replaces
                // only the position.
                episode = new EpisodeProgressStore.EpisodeProgress(episode.getSeriesId(), episode.getSeasonId(), episode.getEpisodeId(), currentPosition);
                EpisodeProgressStore.save(episode);
            }

        }
        // Runs after the save because releasePlayer nulls player.
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause without a stop, the player was released and is rebuilt here. Right after
        // onStart it already exists, so this is skipped.
        if (player == null){
            initPlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop released the previous player, so each start builds exactly one. The position
        // onPause saved last, or else the one from the intent, is applied on every start.
        initPlayer();
        //Check if is movie
        if (!isEpisode){
            if (movieProgress != null){
                player.W(movieProgress.getPosition());
            }
        }else {
            if (episode != null){
                player.W(episode.getPosition());
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // onPause has already released the player, so in most cases this call only removes pending
        // subtitle callbacks.
        releasePlayer();
    }
}
