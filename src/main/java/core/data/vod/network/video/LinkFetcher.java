/*
 * Sends GET movie with route and id through Backend and wraps the answer's description, subtitle
 * and trailer in a MovieDetails; name and links are left null.
 */
package core.data.vod.network.video;

import org.json.JSONObject;

import java.io.IOException;

import core.data.network.Backend;
import core.data.vod.model.video.MovieDetails;

/**
 * Fetches a movie's details.
 * Blocks, so it runs off the main thread; the answer reaches the callback on the same thread,
 * and a failure reaches onError with its message.
 */
public class LinkFetcher {
    private final LinkCallback callback;

    public LinkFetcher(LinkCallback callback) {
        this.callback = callback;
    }

    public void fetch(String route, String id) {
        MovieDetails result;
        try {
            // Network, status and parse failures all arrive from Backend as IOException.
            JSONObject json = Backend.get("movie", "route", route, "id", id);
            result = new MovieDetails(json.optString("description"), json.optString("subtitle", null),
                    json.optString("trailer", null));
        } catch (IOException e) {
            // String.valueOf turns a null message into the text "null" instead of passing null.
            callback.onError(String.valueOf(e.getMessage()));
            return;
        }
        // Called outside the try, so an exception thrown by onSuccess is not turned into onError.
        callback.onSuccess(result);
    }
}
