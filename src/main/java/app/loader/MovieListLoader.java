package app.loader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model.Movie;
import app.model.MovieListResponse;
import core.data.network.Backend;

/**
 * Loads a category's items a page at a time, filtered or searched. Blocks, so it runs off the main
 * thread; the answer reaches the callback on the same thread.
 */
public class MovieListLoader {
    private final LoadCallback callback;

    public MovieListLoader(LoadCallback callback) {
        this.callback = callback;
    }

    /** The items matching every filter, key to value. */
    public void loadMovies(String route, int page, Map<String, String> filters) {
        List<String> query = new ArrayList<>();
        for (Map.Entry<String, String> filter : filters.entrySet()) {
            query.add(filter.getKey());
            query.add(filter.getValue());
        }
        load(route, page, query);
    }

    /** The items whose name contains the query. */
    public void searchMovies(String route, int page, String query) {
        List<String> search = new ArrayList<>();
        search.add("q");
        search.add(query);
        load(route, page, search);
    }

    private void load(String route, int page, List<String> query) {
        query.add(0, "route");
        query.add(1, route);
        query.add(2, "page");
        query.add(3, String.valueOf(page));
        MovieListResponse response;
        try {
            JSONObject json = Backend.get("movies", query.toArray(new String[0]));
            JSONArray items = json.getJSONArray("movies");
            List<Movie> movies = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) movies.add(Movie.fromJson(items.getJSONObject(i)));
            response = new MovieListResponse(movies, json.getInt("page"));
        } catch (IOException | org.json.JSONException e) {
            callback.onError(String.valueOf(e.getMessage()));
            return;
        }
        callback.onSuccess(response);
    }
}
