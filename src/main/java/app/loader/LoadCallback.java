package app.loader;

import app.model.MovieListResponse;

/**
 * Hears how a MovieListLoader request ended, on the thread that made it.
 */
public interface LoadCallback {

    void onError(String error);

    void onSuccess(MovieListResponse response);
}
