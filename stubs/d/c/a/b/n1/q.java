package d.c.a.b.n1;

import android.content.Context;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  the default data source factory. */
public class q implements k.a {

    /**
     * Ignores all its arguments; ExoPlayer's factory builds its data sources from them.
     */
    public q(Context context, String userAgent) { }

    public q(Context context, String userAgent, z listener) { }
}
