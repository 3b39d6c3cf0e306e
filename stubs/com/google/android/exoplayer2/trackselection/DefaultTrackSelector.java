package com.google.android.exoplayer2.trackselection;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  the track selector; the platform player picks its tracks. */
public class DefaultTrackSelector {

    /**
     * The factory argument is ignored here.
     */
    public DefaultTrackSelector(d.c.a.b.l1.a.d_2 factory) { }
}
