/*
 * Creates a TextView with the given text, colour and size and makes it the container's only child.
 * It is placed by a FrameLayout gravity derived from the position string.
 */
package core.tv.app.utils.watermark;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Puts the watermark text in its container.
 */
public final class WatermarkHelper {

    private WatermarkHelper() {
    }

    /**
     * @param color    a colour such as "#80FFFFFF"
     * @param size     the text size in sp
     * @param position "top-left", "top-right", "bottom-left", "bottom-right" or "center"
     */
    public static void show(Context context, FrameLayout container, String text, String color, int size, String position) {
        TextView watermark = new TextView(context);
        watermark.setText(text);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        watermark.setTextColor(Color.parseColor(color));
        // The single-argument setTextSize takes sp.
        watermark.setTextSize(size);
        // Starts at CENTER; a "top" or "bottom" prefix replaces it and a "left" or "right" suffix
        // adds a side. "bottom-right" gives BOTTOM|END, and "center" stays CENTER.
        int gravity = Gravity.CENTER;
        if (position.startsWith("top")) gravity = Gravity.TOP;
        if (position.startsWith("bottom")) gravity = Gravity.BOTTOM;
        if (position.endsWith("left")) gravity |= Gravity.START;
        if (position.endsWith("right")) gravity |= Gravity.END;
        // Clears any earlier watermark, so repeated calls leave just one.
        container.removeAllViews();
        container.addView(watermark, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
    }
}
