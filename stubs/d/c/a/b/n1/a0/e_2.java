package d.c.a.b.n1.a0;

import java.io.File;

import d.c.a.b.n1.k;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  the caching data source factory; the platform player keeps its own cache. */
public class e_2 implements k.a {

    /**
     * Caches nothing, whereas ExoPlayer's factory stores what it reads in the cache folder.
     */
    public e_2(File cache, k.a upstream, int flags) { }
}
