/*
 * Mutable holder that SrtParser fills: start and end in ms, and content whose lines are joined
 * with "<br />".
 */
package core.tv.app.features.player.subtitle.text.format;

/**
 * One caption: shown from start to end, its content may carry HTML such as italics.
 */
public class Caption {
    public Time start;
    public Time end;
    public String content = "";

    /** A moment of the video. */
    public static class Time {
        public int millis;

        public Time(int millis) {
            this.millis = millis;
        }
    }
}
