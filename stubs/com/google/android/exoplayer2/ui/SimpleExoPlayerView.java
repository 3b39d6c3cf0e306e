package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import d.c.a.b.w0;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  the player view: the video's surface and its captions. It has no controller. */
public class SimpleExoPlayerView extends FrameLayout implements SurfaceHolder.Callback {
    private final SubtitleView subtitleView;
    private w0 player;
    private SurfaceHolder surface;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        subtitleView = new SubtitleView(context, null);
        addView(subtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setPlayer(w0 player) {
        this.player = player;
        // A null player throws here once a surface exists; the library view accepts null.
        if (surface != null) player.setDisplay(surface);
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }

    /** Shows the controller; this view has none. */
    public void E() { }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        if (player != null) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
    }
}
