package com.google.android.exoplayer2.source;

/* Stand-in for the player engine (an outside media library under its obfuscated names):  the track groups. */
public class TrackGroupArray { }
