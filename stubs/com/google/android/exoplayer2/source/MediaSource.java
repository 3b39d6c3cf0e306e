package com.google.android.exoplayer2.source;

import android.net.Uri;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  a media source, which here is the uri that the platform player opens. */
public interface MediaSource {

    /**
     * The library interface has no getUri.
     */
    Uri getUri();
}
