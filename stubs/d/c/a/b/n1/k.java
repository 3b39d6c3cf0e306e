package d.c.a.b.n1;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  the data source. */
public interface k {

    /** Makes data sources; the platform player reads the uri itself. */
    interface a { }
}
