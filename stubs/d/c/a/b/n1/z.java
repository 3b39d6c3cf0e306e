package d.c.a.b.n1;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  the transfer listener. */
public interface z { }
