package d.c.a.b.n1;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  the default bandwidth meter, both a meter and a transfer listener. */
public class o implements f_2, z { }
