package app.model;

import org.json.JSONObject;

/**
 * The catalogue's movie or series under the name the grid uses.
 */
public class Movie extends core.data.vod.model.video.Movie {

    public String getImageUrl() {
        return getImage();
    }

    public static Movie fromJson(JSONObject json) {
        Movie movie = new Movie();
        movie.id = json.optString("id");
        movie.name = json.optString("name");
        movie.image = json.optString("image");
        movie.description = json.optString("description");
        movie.year = json.optInt("year");
        movie.rating = json.optDouble("rating", 0);
        movie.movie = json.optBoolean("movie", true);
        return movie;
    }
}
