package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import d.c.a.b.k1.a;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  the view that shows captions in a style. */
public class SubtitleView extends TextView {

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(a style) {
        // Edge type and window colour are ignored, unlike the library view.
        setTextColor(style.foregroundColor);
        setBackgroundColor(style.backgroundColor);
        setTypeface(style.typeface);
    }
}
