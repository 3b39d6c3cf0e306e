package d.c.a.b;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  the player factory. */
public final class a0 {

    public static w0 f(Context context, DefaultTrackSelector trackSelector) {
        // Drops the track selector, which ExoPlayer's factory would use to pick tracks.
        return new w0.b(context).a();
    }
}
