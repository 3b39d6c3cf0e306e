/*
 * TrailerFetcher.fetch calls exactly one of these: onSuccess with the link or onError with a
 * message.
 */
package core.data.vod.network.video;

/**
 * Hears how a TrailerFetcher request for the playable link of a trailer ended, on the thread that made it.
 */
public interface TrailerCallback {

    void onError(String message);

    void onSuccess(String result);
}
