package d.c.a.b.j1;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;

import d.c.a.b.e1.f_2;
import d.c.a.b.n1.k;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  an extractor media source. */
public class s implements MediaSource {
    private final Uri uri;

    public s(Uri uri, k.a dataSourceFactory, f_2 extractorsFactory, Object eventHandler, Object eventListener) {
        // Keeps only the uri; ExoPlayer also uses the factories and listener.
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
