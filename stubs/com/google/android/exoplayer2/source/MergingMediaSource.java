package com.google.android.exoplayer2.source;

import android.net.Uri;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  sources played together; the platform player plays the first, the video. */
public class MergingMediaSource implements MediaSource {
    private final MediaSource[] sources;

    public MergingMediaSource(MediaSource... sources) {
        this.sources = sources;
    }

    @Override
    public Uri getUri() {
        // Only the first source is used; the library merges every source.
        return sources[0].getUri();
    }
}
