/*
 * Sends GET trailer with route and code and passes the answer's "link" string to the callback.
 */
package core.data.vod.network.video;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import core.data.network.Backend;

/**
 * Fetches the playable link of a trailer by its code.
 * Blocks, so it runs off the main thread; the answer reaches the callback on the same thread,
 * and a failure reaches onError with its message.
 */
public class TrailerFetcher {
    private final TrailerCallback callback;

    public TrailerFetcher(TrailerCallback callback) {
        this.callback = callback;
    }

    public void fetch(String route, String code) {
        String result;
        try {
            JSONObject json = Backend.get("trailer", "route", route, "code", code);
            // getString throws JSONException when "link" is absent, and that failure reaches
            // onError.
            result = json.getString("link");
        } catch (IOException | JSONException e) {
            callback.onError(String.valueOf(e.getMessage()));
            return;
        }
        // Outside the try, so an exception from onSuccess is not reported as an error.
        callback.onSuccess(result);
    }
}
