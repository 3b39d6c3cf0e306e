package d.c.a.b.l1;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  the track selection array. */
public class g_2 { }
