/*
 * SerieFetcher.fetch calls exactly one of these per request: onSuccess with the series or onError
 * with a message.
 */
package core.data.vod.network.video;

import core.data.vod.model.video.SerieDetails;

/**
 * Hears how a SerieFetcher request for a series' details and episodes ended, on the thread that made it.
 */
public interface SerieCallback {

    void onError(String message);

    void onSuccess(SerieDetails result);
}
