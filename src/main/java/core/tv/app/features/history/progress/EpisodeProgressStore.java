/*
 * Stores EpisodeProgress objects in the Paper book "episode_progress", keyed by the series, season
 * and episode ids joined with underscores. save overwrites any earlier entry under the same key,
 * so only the latest position is kept. SerieVodActivity reads it to resume an episode.
 */
package core.tv.app.features.history.progress;

import java.io.Serializable;

import io.paperdb.Paper;

/**
 * Where each episode was left, kept across runs.
 */
public final class EpisodeProgressStore {
    private static final String BOOK = "episode_progress";

    private EpisodeProgressStore() {
    }

    public static void save(EpisodeProgress progress) {
        // The key comes from the progress object's own ids, so get with the same three ids finds
        // it.
        Paper.book(BOOK).write(key(progress.getSeriesId(), progress.getSeasonId(), progress.getEpisodeId()), progress);
    }

    /** The saved progress of an episode, or null. */
    public static EpisodeProgress get(String seriesId, String seasonId, String episodeId) {
        return Paper.book(BOOK).read(key(seriesId, seasonId, episodeId));
    }

    private static String key(String seriesId, String seasonId, String episodeId) {
        // Series "12", season "1" and episode "3" give the key "12_1_3".
        return seriesId + "_" + seasonId + "_" + episodeId;
    }

    /** An episode's position in ms. */
    public static class EpisodeProgress implements Serializable {
        private final String seriesId;
        private final String seasonId;
        private final String episodeId;
        /**
         * Milliseconds; SerieVodActivity creates one at 0 for a never-played episode.
         */
        private final long position;

        public EpisodeProgress(String seriesId, String seasonId, String episodeId, long position) {
            this.seriesId = seriesId;
            this.seasonId = seasonId;
            this.episodeId = episodeId;
            this.position = position;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public String getSeasonId() {
            return seasonId;
        }

        public String getEpisodeId() {
            return episodeId;
        }

        public long getPosition() {
            return position;
        }
    }
}
