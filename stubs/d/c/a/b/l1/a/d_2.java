package d.c.a.b.l1.a;

import d.c.a.b.n1.f_2;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  the adaptive track selection factory. */
public class d_2 {

    /**
     * Ignores the meter, which ExoPlayer uses to choose track bitrates.
     */
    public d_2(f_2 bandwidthMeter) { }
}
