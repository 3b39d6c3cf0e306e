package d.c.a.b.j1;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;

import d.c.a.b.n1.k;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  a progressive media source. */
public class a0 implements MediaSource {
    private final Uri uri;

    private a0(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /** Makes progressive sources from a data source factory. */
    public static class a {

        /**
         * The data source factory is ignored; ExoPlayer's factory loads media through it.
         */
        public a(k.a dataSourceFactory) { }

        public a0 a(Uri uri) {
            return new a0(uri);
        }
    }
}
