/*
 * Shows a video from the app's assets in a SimpleExoPlayerView, switches a loading spinner and an
 * error text as the player's state changes, and opens SplashActivity once playback reaches its
 * ended state. onCreate sets the URLs and builds the bandwidth meter and data source factory that
 * every later player reuses. initPlayer runs from onStart, and from onResume when no player
 * exists, and builds the track selector, player and media source from those fields. releasePlayer
 * runs from onPause and onStop; it keeps playWhenReady and drops the player so the next start
 * rebuilds it. The activity is passed to the player through player.y, and its methods f and o are
 * the ones that update the views.
 */
package com.valvafen.orcatv.presentation.splash;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.esp.technology.orca.zuma.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.valvafen.orcatv.presentation.base.BaseActivity;

import d.c.a.b.a0;
import d.c.a.b.j1.h0;
import d.c.a.b.j1.s;
import d.c.a.b.k0;
import d.c.a.b.k1.a;
import d.c.a.b.l1.a.d_2;
import d.c.a.b.l1.g_2;
import d.c.a.b.m0;
import d.c.a.b.n0;
import d.c.a.b.n1.f_2;
import d.c.a.b.n1.k;
import d.c.a.b.n1.o;
import d.c.a.b.n1.q;
import d.c.a.b.n1.z;
import d.c.a.b.o1.j0;
import d.c.a.b.w0;
import d.c.a.b.x0;

public class StartActivity extends BaseActivity implements n0.a {

    /**
     * Null before the first initPlayer and again after releasePlayer; onResume relies on that null
     * to decide whether to build a new player.
     */
    public w0 player;
    public TextView errorText;
    public ProgressBar loadingProgress;
    public k.a dataSourceFactory;
    /**
     * Starts as true in onCreate. releasePlayer then overwrites it with whatever the released
     * player reports through player.l(), and the next initPlayer hands that value to the new
     * player through player.c.
     */
    public boolean playWhenReady;

    public String videoUrl;
    public String subtitleUrl;
    public SimpleExoPlayerView playerView;
    public DefaultTrackSelector trackSelector;
    /**
     * Built once in onCreate and shared by two users: the track selection factory in initPlayer
     * and the data source factory, which receives it cast to z.
     */
    public f_2 bandwidthMeter;


    /**
     * Rebuilds everything that releasePlayer drops. It must run after onCreate, because it reads
     * dataSourceFactory, bandwidthMeter, videoUrl and playWhenReady from there.
     */
    public final void initPlayer() {

        playerView = findViewById(R.id.player_view);
        playerView.requestFocus();

        SubtitleView subtitleView = findViewById(R.id.subtitle_view);

        a style=new a(Color.WHITE,Color.TRANSPARENT, Color.TRANSPARENT, 0,Color.WHITE,null);

        playerView.getSubtitleView().setStyle(style);


        d_2 trackSelectionFactory = new d_2(bandwidthMeter);
        this.trackSelector = new DefaultTrackSelector(trackSelectionFactory);

        player = a0.f(this, trackSelector);
        playerView.setPlayer(player);
        player.c(playWhenReady);

        s videoSource =
                new s(
                        Uri.parse(videoUrl),
                        dataSourceFactory,
                        new d.c.a.b.e1.f_2(),
                        null,
                        null);



        // A text source is merged with the video only when subtitleUrl is non-empty. With the
        // empty string from onCreate, control takes the else branch and the video source plays
        // alone.
        if(this.subtitleUrl!=null && !this.subtitleUrl.equals("")){

            // selection flag 1 marks the subtitle track as default
            Format textFormat = Format.A(null, "application/x-subrip", 1, "en");
            h0 textMediaSource=new h0(Uri.parse(this.subtitleUrl),
                    dataSourceFactory, textFormat, -9223372036854775807L);

            MergingMediaSource mediaSource = new MergingMediaSource(videoSource,
                    textMediaSource);
            player.z0(mediaSource);

        }else{
            player.z0(videoSource);
        }
        player.y(this);

    }


    /**
     * onPause and onStop both call this. The null check turns the second call into a no-op, and
     * clearing player is what lets onResume rebuild.
     */
    public final void releasePlayer() {
        if (player != null) {
            // Read before B0 so the value survives in the field for the next initPlayer.
            playWhenReady = player.l();
            player.B0();
            player = null;
            trackSelector = null;
        }
    }


    /**
     * Reached from o when the player reports an error. It relies on playerView having been found
     * in initPlayer, which runs before any player exists.
     */
    public final void showError(){
        loadingProgress.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // The empty subtitleUrl keeps initPlayer on its video-only branch.
        subtitleUrl="";
        videoUrl="file:///android_asset/small.mp4";
        setContentView(R.layout.activity_start);


        loadingProgress=findViewById(R.id.player_loading);
        errorText=findViewById(R.id.player_error);
        playWhenReady = true;
        bandwidthMeter=new o();

        String userAgent = j0.W(this,"mediaPlayerSample");
        dataSourceFactory = new q(this, userAgent, (z) bandwidthMeter);

    }



    @Override
    public void onStart() {
        super.onStart();
        initPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player == null) {
            initPlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        releasePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_SEARCH:
            {
                // consumed without any action
                return true;
            }

            // CENTER and ENTER run identical code: each passes player.c the opposite of what
            // player.l() returns.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            {

                if(!player.l()){
                    player.c(true);

                }else{
                    player.c(false);

                }
                return true;
            }

            case KeyEvent.KEYCODE_ENTER:
            {
                if(!player.l()){
                    player.c(true);
                }else{
                    player.c(false);
                }
                return true;
            }

            // getCurrentPosition is in milliseconds, so 6000 ms is added here and subtracted on
            // LEFT. The result goes to player.W as is; for example, at 4000 ms LEFT passes -2000.
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            {
                long position=player.getCurrentPosition();
                player.W((position+6000));

                return true;
            }
            case KeyEvent.KEYCODE_DPAD_LEFT:
            {
                long position=player.getCurrentPosition();
                player.W((position-6000));
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void F(TrackGroupArray trackGroups, g_2 trackSelections) {

    }

    @Override
    public void r() {
        m0.h(this);
    }

    @Override
    public void I(boolean isLoading) {
        m0.i(this, isLoading);
    }

    /**
     * The playWhenReady parameter shadows the field, which this method leaves unchanged. States
     * other than these three leave the views as they are.
     */
    @Override
    public void f(boolean playWhenReady,int playbackState) {


        switch (playbackState) {
            case w0.STATE_BUFFERING:
                errorText.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.VISIBLE);

                break;
            case w0.STATE_READY:
                errorText.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.GONE);
                break;
            // At the end of playback this activity opens SplashActivity and finishes; the onPause
            // and onStop that follow then release the player.
            case w0.STATE_ENDED:

                Intent startIntent=new Intent(this, SplashActivity.class);
                startActivity(startIntent);
                finish();
                break;
        }

    }

    @Override
    @Deprecated
    public void n(x0 timeline, @Nullable Object manifest, int reason) {
        m0.k(this, timeline, manifest, reason);
    }

    @Override
    public void d(k0 playbackParameters) {

    }

    @Override
    public void o(ExoPlaybackException error) {
        showError();
    }



    @Override
    public void c(int reason) {
        m0.g(this, reason);
    }

    @Override
    public void h(int repeatMode) {
        m0.f(this, repeatMode);
    }

    @Override
    public void e(int repeatMode) {
        m0.d(this, repeatMode);
    }

    @Override
    public void Q(boolean shuffleModeEnabled) {
        m0.a(this, shuffleModeEnabled);
    }

    @Override
    public void v(x0 timeline, int reason) {
        m0.j(this, timeline, reason);
    }

    @Override
    public void g(boolean isLoading) {


    }
}
