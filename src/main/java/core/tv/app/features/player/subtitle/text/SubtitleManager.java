/*
 * Has no fields, so release can be called any number of times.
 */
package core.tv.app.features.player.subtitle.text;

/**
 * Owns what a player's subtitles hold while they show. The player parses its subtitles itself, so
 * there is nothing held yet, and release has nothing to free.
 */
public class SubtitleManager {

    public void release() {
    }
}
