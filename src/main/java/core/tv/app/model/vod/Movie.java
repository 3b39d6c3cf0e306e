/*
 * Serializable value with read-only getters; its fields are protected so subclasses can set them.
 * isMovie tells a movie from a series.
 */
package core.tv.app.model.vod;

import java.io.Serializable;

/**
 * A movie or a series as the catalogue lists it. The same object travels under the app.model and
 * core.data.vod.model.video names, which extend this one.
 */
public class Movie implements Serializable {
    protected String id;
    protected String name;
    protected String image;
    protected String description;
    protected int year;
    protected double rating;
    /**
     * Defaults to false, so an object whose flag was never set reads as a series.
     */
    protected boolean movie;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public int getYear() {
        return year;
    }

    public double getRating() {
        return rating;
    }

    /** False for a series. */
    public boolean isMovie() {
        return movie;
    }
}
