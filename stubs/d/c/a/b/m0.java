package d.c.a.b;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  the listener's default bodies, which do nothing. */
public final class m0 {
    public static void a(n0.a l, boolean b) { }
    public static void d(n0.a l, int i) { }
    public static void f(n0.a l, int i) { }
    public static void g(n0.a l, int i) { }
    public static void h(n0.a l) { }
    public static void i(n0.a l, boolean b) { }
    public static void j(n0.a l, x0 t, int i) { }
    public static void k(n0.a l, x0 t, Object m, int i) { }
}
