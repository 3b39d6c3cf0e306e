/*
 * Holder for the list MovieFetcher builds; the list is kept as passed in, not copied.
 */
package core.data.vod.model.video;

import java.util.List;

/**
 * The links a movie plays from, best first.
 */
public class MovieResult {
    private final List<String> links;

    public MovieResult(List<String> links) {
        this.links = links;
    }

    public List<String> getLinks() {
        return links;
    }
}
