package d.c.a.b.o1;

import android.content.Context;
import android.os.Build;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  the engine's utilities. */
public final class j0 {

    /** The user agent: the application's name and the platform release. */
    public static String W(Context context, String applicationName) {
        // Omits the app and library versions ExoPlayer adds.
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
