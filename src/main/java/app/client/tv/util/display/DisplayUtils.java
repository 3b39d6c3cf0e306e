package app.client.tv.util.display;

import android.content.res.Resources;

/**
 * Sizes for the screen the app shows on.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** A size in dp in pixels of this screen. */
    public static int scale(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
