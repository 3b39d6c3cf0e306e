package com.google.android.exoplayer2;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  a playback error. */
public class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message) {
        super(message);
    }
}
