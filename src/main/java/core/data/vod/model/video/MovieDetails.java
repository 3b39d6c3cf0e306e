/*
 * Holds what LinkFetcher reads about one movie. Description, subtitle and trailer are fixed by the
 * constructor, while name and links start null and are set later through their setters. It is
 * Serializable, so it can travel in an Intent or Bundle.
 */
package core.data.vod.model.video;

import java.io.Serializable;
import java.util.List;

/**
 * A movie's details: its description, the url of its subtitle file and the code of its trailer
 * when it has them, and the links it plays from.
 */
public class MovieDetails implements Serializable {
    /**
     * Not set by the constructor; null until setName.
     */
    private String name;
    private String description;
    private String subtitle;
    private String trailer;
    private List<String> links;

    /**
     * LinkFetcher passes null for a missing subtitle or trailer, and "" for a missing description.
     */
    public MovieDetails(String description, String subtitle, String trailer) {
        this.description = description;
        this.subtitle = subtitle;
        this.trailer = trailer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    /** The subtitle file's url, or null. */
    public String getSubtitle() {
        return subtitle;
    }

    /** The trailer's code, or null. */
    public String getTrailer() {
        return trailer;
    }

    /** Null until the links are fetched. */
    public List<String> getLinks() {
        return links;
    }

    public void setLinks(List<String> links) {
        this.links = links;
    }
}
