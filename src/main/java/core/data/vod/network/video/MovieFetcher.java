/*
 * Sends GET movie/links with route and id and copies the answer's "links" array, in order, into a
 * MovieResult. Network failures and malformed answers both go to onError.
 */
package core.data.vod.network.video;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import core.data.network.Backend;
import core.data.vod.model.video.MovieResult;

/**
 * Fetches the links a movie plays from.
 * Blocks, so it runs off the main thread; the answer reaches the callback on the same thread,
 * and a failure reaches onError with its message.
 */
public class MovieFetcher {
    private final MovieCallback callback;

    public MovieFetcher(MovieCallback callback) {
        this.callback = callback;
    }

    public void fetch(String route, String id) {
        MovieResult result;
        try {
            JSONObject json = Backend.get("movie/links", "route", route, "id", id);
            // getJSONArray throws JSONException when "links" is missing or not an array, which
            // reaches onError like a network failure.
            JSONArray array = json.getJSONArray("links");
            List<String> links = new ArrayList<>();
            // The array's order is kept, so the first link stays first.
            for (int i = 0; i < array.length(); i++) links.add(array.getString(i));
            result = new MovieResult(links);
        } catch (IOException | JSONException e) {
            callback.onError(String.valueOf(e.getMessage()));
            return;
        }
        // Outside the try, so a failure inside onSuccess does not reach onError.
        callback.onSuccess(result);
    }
}
