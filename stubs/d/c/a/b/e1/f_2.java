package d.c.a.b.e1;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  the extractors factory; the platform player extracts by itself. */
public class f_2 { }
