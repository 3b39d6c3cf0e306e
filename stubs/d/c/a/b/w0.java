package d.c.a.b;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the player engine (an outside media library under its obfuscated names): the
 * player. Playback is handed to android.media.MediaPlayer; its states reach the listeners as the
 * engine's: 2 buffering, 3 ready, 4 ended, and an error as o(ExoPlaybackException).
 */
public class w0 {
    /**
     * These match ExoPlayer's state numbers, but STATE_IDLE (1) is never reported, not even after
     * an error, where ExoPlayer's player falls back to it.
     */
    public static final int STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<n0.a> listeners = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private SurfaceHolder display;
    private boolean playWhenReady, prepared;
    /** A seek asked for before the source was ready, applied once it is. */
    private long pendingSeek;

    private w0(Context context) {
        this.context = context;
    }

    /** Builds a player. */
    public static class b {
        private final Context context;

        public b(Context context) {
            this.context = context;
        }

        public w0 a() {
            return new w0(context);
        }
    }

    /** Adds a listener. */
    public void y(n0.a listener) {
        listeners.add(listener);
    }

    /** Prepares the source: buffering until the platform player is prepared. */
    public void z0(MediaSource source) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDisplay(display);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (pendingSeek > 0) mp.seekTo((int) pendingSeek);
                if (playWhenReady) mp.start();
                notifyState(STATE_READY);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                notifyState(STATE_ENDED);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                notifyError("Playback error " + what + "/" + extra);
                return true;
            }
        });
        try {
            Uri uri = source.getUri();
            String path = uri.getPath();
            if ("file".equals(uri.getScheme()) && path != null && path.startsWith("/android_asset/")) {
                try (AssetFileDescriptor afd = context.getAssets().openFd(path.substring("/android_asset/".length()))) {
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                }
            } else {
                mediaPlayer.setDataSource(context, uri);
            }
            notifyState(STATE_BUFFERING);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            notifyError(String.valueOf(e.getMessage()));
        }
    }

    /** Sets whether to play as soon as the source is ready. */
    public void c(boolean playWhenReady) {
        // Only stores and applies the flag; ExoPlayer's player would also tell listeners of the
        // change through f, which this never does.
        this.playWhenReady = playWhenReady;
        if (!prepared) return;
        if (playWhenReady) mediaPlayer.start();
        else mediaPlayer.pause();
    }

    /** Whether it plays when ready. */
    public boolean l() {
        return playWhenReady;
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    /** Seeks to a position in ms. */
    public void W(long positionMs) {
        if (prepared) mediaPlayer.seekTo((int) positionMs);
        else pendingSeek = positionMs;
    }

    /** Shows the video on a surface. */
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    /** Releases the player; no listener hears from it afterwards. */
    public void B0() {
        release();
        listeners.clear();
    }

    private void release() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        prepared = false;
        pendingSeek = 0;
    }

    /** Listeners hear of a change on the main thread, after the call that caused it. */
    private void notifyState(final int state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (n0.a listener : new ArrayList<>(listeners)) listener.f(playWhenReady, state);
            }
        });
    }

    private void notifyError(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (n0.a listener : new ArrayList<>(listeners)) listener.o(new ExoPlaybackException(message));
            }
        });
    }
}
