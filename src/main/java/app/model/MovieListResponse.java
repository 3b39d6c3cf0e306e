package app.model;

import java.util.List;

/**
 * One page of a category's items.
 */
public class MovieListResponse {
    private final List<Movie> movies;
    private final int page;

    public MovieListResponse(List<Movie> movies, int page) {
        this.movies = movies;
        this.page = page;
    }

    public List<Movie> getMovies() {
        return movies;
    }

    public int getPage() {
        return page;
    }
}
