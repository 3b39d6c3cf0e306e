/*
 * LinkFetcher.fetch calls exactly one of these two methods per request.
 */
package core.data.vod.network.video;

import core.data.vod.model.video.MovieDetails;

/**
 * Hears how a LinkFetcher request for the movie's details ended, on the thread that made it.
 */
public interface LinkCallback {

    void onError(String message);

    void onSuccess(MovieDetails result);
}
