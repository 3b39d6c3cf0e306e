/*
 * Keeps one MovieProgress per movie id in the Paper book "movie_progress". save replaces any
 * earlier entry with that id, and get returns the last one saved or null. Unlike episodes, the key
 * is the movie id alone.
 */
package core.tv.app.features.history.progress;

import java.io.Serializable;

import io.paperdb.Paper;

/**
 * Where each movie was left, kept across runs.
 */
public final class MovieProgressStore {
    private static final String BOOK = "movie_progress";

    private MovieProgressStore() {
    }

    public static void save(MovieProgress progress) {
        // Each save for an id overwrites the previous one, so only the latest position survives.
        Paper.book(BOOK).write(progress.getMovieId(), progress);
    }

    /** The saved progress of a movie, or null. */
    public static MovieProgress get(String movieId) {
        return Paper.book(BOOK).read(movieId);
    }

    /** A movie's position in ms. */
    public static class MovieProgress implements Serializable {
        private final String movieId;
        private final long position;

        public MovieProgress(String movieId, long position) {
            this.movieId = movieId;
            this.position = position;
        }

        public String getMovieId() {
            return movieId;
        }

        public long getPosition() {
            return position;
        }
    }
}
