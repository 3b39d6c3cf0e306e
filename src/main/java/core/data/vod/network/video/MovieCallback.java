/*
 * MovieFetcher.fetch calls exactly one of these per request: onSuccess with the links or onError
 * with the failure's message.
 */
package core.data.vod.network.video;

import core.data.vod.model.video.MovieResult;

/**
 * Hears how a MovieFetcher request for the links a movie plays from ended, on the thread that made it.
 */
public interface MovieCallback {

    void onError(String message);

    void onSuccess(MovieResult result);
}
