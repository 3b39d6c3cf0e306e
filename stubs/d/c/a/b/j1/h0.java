package d.c.a.b.j1;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.MediaSource;

import d.c.a.b.n1.k;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  a single sample (subtitle) source. */
public class h0 implements MediaSource {
    private final Uri uri;

    public h0(Uri uri, k.a dataSourceFactory, Format format, long durationUs) {
        // Keeps only the uri; ExoPlayer's source also uses the format and duration.
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
