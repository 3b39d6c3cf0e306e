/*
 * Keeps only four fields; the library's Format also has codecs, bitrate and sizes.
 */
package com.google.android.exoplayer2;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  a track format. */
public class Format {
    public final String id, sampleMimeType, language;
    public final int selectionFlags;

    private Format(String id, String sampleMimeType, int selectionFlags, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.selectionFlags = selectionFlags;
        this.language = language;
    }

    /** A text track's format. */
    public static Format A(String id, String sampleMimeType, int selectionFlags, String language) {
        return new Format(id, sampleMimeType, selectionFlags, language);
    }
}
