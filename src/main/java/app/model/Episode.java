package app.model;

import java.io.Serializable;

import core.tv.app.features.history.progress.EpisodeProgressStore;

/**
 * One episode of a series' season, with the link it plays from.
 */
public class Episode implements Serializable {
    private final String seriesId;
    private final String seasonId;
    private final String id;
    private final String name;
    private final String link;

    public Episode(String seriesId, String seasonId, String id, String name, String link) {
        this.seriesId = seriesId;
        this.seasonId = seasonId;
        this.id = id;
        this.name = name;
        this.link = link;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    /** Watched once its progress has been saved. */
    public boolean isWatched() {
        return EpisodeProgressStore.get(seriesId, seasonId, id) != null;
    }
}
