package core.data.vod.model.video;

/**
 * The catalogue's movie or series under the name the VOD screens use.
 */
public class Movie extends core.tv.app.model.vod.Movie {
}
