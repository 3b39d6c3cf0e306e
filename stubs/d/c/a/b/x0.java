package d.c.a.b;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  the timeline. */
public class x0 { }
