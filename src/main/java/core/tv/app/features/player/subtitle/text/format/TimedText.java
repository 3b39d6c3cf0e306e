/*
 * SrtParser fills it; the TreeMap keeps captions sorted by start time whatever their order in the
 * file.
 */
package core.tv.app.features.player.subtitle.text.format;

import java.util.TreeMap;

/**
 * A subtitle file's captions, ordered by their start in ms.
 */
public class TimedText {
    public String fileName;
    public TreeMap<Integer, Caption> captions = new TreeMap<>();
}
