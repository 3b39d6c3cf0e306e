package com.valvafen.orcatv.presentation.splash;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.esp.technology.orca.zuma.R;

import java.io.IOException;

/**
 * SurfaceView that loops the raw orca_premium clip from surfaceCreated until surfaceDestroyed.
 */
public class VideoPlayOnSurfaceView extends SurfaceView implements SurfaceHolder.Callback{
    public MediaPlayer mediaPlayer;


    /**
     * Guards setDataSource so it runs only once per MediaPlayer, because a later surfaceCreated
     * would find the player past the state that accepts it. A new player starts without it.
     */
    public boolean dataSourceSet = false;

    public VideoPlayOnSurfaceView(Context context) {
        super(context);
        initMediaPlayer();
    }

    public VideoPlayOnSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMediaPlayer();
    }

    public VideoPlayOnSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMediaPlayer();
    }

    public final void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.orca_premium);

        // The surface comes back after surfaceDestroyed released the player: loop on a new one.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            dataSourceSet = false;
        }
        try {
            if(!dataSourceSet) {
                dataSourceSet = true;
                mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getDeclaredLength());

            }
            afd.close();
            mediaPlayer.prepare();

            // Pins the layout to its current pixel size, replacing any match_parent or
            // wrap_content values.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = getHeight();
            layoutParams.width = getWidth();
            setLayoutParams(layoutParams);

            mediaPlayer.setDisplay(holder);


            mediaPlayer.setLooping(true);
            mediaPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // Stops and releases only once, because mediaPlayer is null until the surface comes back.
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
