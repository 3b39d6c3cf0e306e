/*
 * Holds the flat episode list SerieFetcher builds across all seasons, fixed at construction. Name,
 * image, description, year and rating start at their defaults and are set through setters. It is
 * Serializable, so SerieVodActivity receives it as the "details" Intent extra.
 */
package core.data.vod.model.video;

import java.io.Serializable;
import java.util.List;

import app.model.Episode;

/**
 * A series' details and the episodes of all its seasons, in order.
 */
public class SerieDetails implements Serializable {
    private String name;
    private String image;
    private String description;
    /**
     * 0 until setYear; SerieVodActivity shows it as a number, as is.
     */
    private int year;
    private double rating;
    /**
     * Only the reference is final; the list is the one the constructor was given.
     */
    private final List<Episode> episodes;

    public SerieDetails(List<Episode> episodes) {
        this.episodes = episodes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    /**
     * SerieVodActivity hands this list straight to its adapter.
     */
    public List<Episode> getEpisodes() {
        return episodes;
    }
}
