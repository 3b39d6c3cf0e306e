/*
 * Sends GET serie with route and id, then walks the answer's "seasons" array and each season's
 * "episodes" array. The episodes are flattened into one list in season order, then episode order.
 * Each Episode carries the id argument as its series id, the season's id, and the episode's own
 * id, name and link. Those three ids are the key EpisodeProgressStore later uses.
 */
package core.data.vod.network.video;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.model.Episode;
import core.data.network.Backend;
import core.data.vod.model.video.SerieDetails;

/**
 * Fetches a series' episodes, season by season.
 * Blocks, so it runs off the main thread; the answer reaches the callback on the same thread,
 * and a failure reaches onError with its message.
 */
public class SerieFetcher {
    private final SerieCallback callback;

    public SerieFetcher(SerieCallback callback) {
        this.callback = callback;
    }

    public void fetch(String route, String id) {
        SerieDetails result;
        try {
            JSONObject json = Backend.get("serie", "route", route, "id", id);
            JSONArray seasons = json.getJSONArray("seasons");
            List<Episode> episodes = new ArrayList<>();
            // A season with an empty "episodes" array adds nothing, while a missing "episodes"
            // field fails the whole fetch.
            for (int i = 0; i < seasons.length(); i++) {
                JSONObject season = seasons.getJSONObject(i);
                JSONArray array = season.getJSONArray("episodes");
                for (int j = 0; j < array.length(); j++) {
                    JSONObject episode = array.getJSONObject(j);
                    // The series id is the id argument, not a field of the answer. Series "12",
                    // season "1", episode "3" later give the progress key "12_1_3".
                    episodes.add(new Episode(id, season.getString("id"), episode.getString("id"),
                            episode.getString("name"), episode.getString("link")));
                }
            }
            // Only the episodes are set; name, image, description, year and rating keep their
            // defaults.
            result = new SerieDetails(episodes);
        } catch (IOException | JSONException e) {
            // One malformed season or episode fails the whole series; no partial list is
            // delivered.
            callback.onError(String.valueOf(e.getMessage()));
            return;
        }
        callback.onSuccess(result);
    }
}
