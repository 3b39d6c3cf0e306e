/*
 * parseFile reads line by line and keeps the caption whose block is open. A time line opens a new
 * Caption and files it under its start in ms, later text lines are appended to it, and a blank
 * line closes it. Index lines come before the time line, while no caption is open, so they are
 * dropped.
 */
package core.tv.app.features.player.subtitle.text.format;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads SubRip (.srt) files: blocks split by blank lines, each an index, a
 * "00:00:01,000 --> 00:00:03,500" line and the caption's lines. A block without a valid time line
 * is skipped.
 */
public class SrtParser {
    /**
     * Hours may have any number of digits, minutes and seconds two, and ms three. The separator
     * may be ',' or '.', and spaces around "-->" are optional. Groups 1 to 4 hold the start, 5 to
     * 8 the end.
     */
    private static final Pattern TIMES = Pattern.compile(
            "(\\d+):(\\d\\d):(\\d\\d)[,.](\\d{3})\\s*-->\\s*(\\d+):(\\d\\d):(\\d\\d)[,.](\\d{3})");

    public TimedText parseFile(String fileName, InputStream stream) throws IOException {
        TimedText text = new TimedText();
        text.fileName = fileName;
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        Caption caption = null;
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            // Strips a byte-order mark, which may sit before the first index, and surrounding
            // spaces.
            line = line.replace("\uFEFF", "").trim();
            Matcher times = TIMES.matcher(line);
            // A blank line closes the block; text after it and before the next time line is
            // ignored.
            if (line.isEmpty()) {
                caption = null;
            } else if (times.matches()) {
                caption = new Caption();
                caption.start = new Caption.Time(millis(times, 1));
                caption.end = new Caption.Time(millis(times, 5));
                // Keyed by start in ms, so of two captions with the same start only the later one
                // is kept.
                text.captions.put(caption.start.millis, caption);
            } else if (caption != null) {
                // Lines are joined with an HTML break: "Hi" then "there" become "Hi<br />there".
                caption.content = caption.content.isEmpty() ? line : caption.content + "<br />" + line;
            }
        }
        return text;
    }

    private static int millis(Matcher times, int group) {
        // Computes hours*60+minutes, then *60+seconds, then *1000+ms: 01:02:03,456 gives
        // ((1*60+2)*60+3)*1000+456 = 3723456.
        return ((Integer.parseInt(times.group(group)) * 60 + Integer.parseInt(times.group(group + 1))) * 60
                + Integer.parseInt(times.group(group + 2))) * 1000 + Integer.parseInt(times.group(group + 3));
    }
}
