package d.c.a.b;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  the player interface. */
public interface n0 {

    /** Player event listener; the engine calls f on each state change and o on an error. */
    interface a {
        /**
         * Every method here must be implemented, unlike ExoPlayer's listener, whose methods have
         * default bodies.
         */
        void F(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, d.c.a.b.l1.g_2 trackSelections);
        void r();
        void I(boolean isLoading);
        void f(boolean playWhenReady, int playbackState);
        void n(x0 timeline, Object manifest, int reason);
        void d(k0 playbackParameters);
        void o(com.google.android.exoplayer2.ExoPlaybackException error);
        void c(int reason);
        void h(int repeatMode);
        void e(int state);
        void Q(boolean enabled);
        void v(x0 timeline, int reason);
        void g(boolean isLoading);
    }
}
