/*
 * Calls the data layer directly against the test backend, without any activity: the list loader
 * for paged, filtered and searched items, the per-item fetchers, the section loader and the code
 * login. Answer implements every callback interface involved, so one object can be handed to any
 * loader or fetcher. Each answer is read as soon as the call returns, with no waiting.
 */
package com.valvafen.orcatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.client.tv.data.AppState;
import app.data.login.LoginTask;
import app.loader.LoadCallback;
import app.loader.MovieListLoader;
import app.model.Movie;
import app.model.MovieListResponse;
import core.data.vod.model.video.MovieDetails;
import core.data.vod.model.video.MovieResult;
import core.data.vod.model.video.SerieDetails;
import core.data.vod.network.video.LinkCallback;
import core.data.vod.network.video.LinkFetcher;
import core.data.vod.network.video.MovieCallback;
import core.data.vod.network.video.MovieFetcher;
import core.data.vod.network.video.SerieCallback;
import core.data.vod.network.video.SerieFetcher;
import core.data.vod.network.video.TrailerCallback;
import core.data.vod.network.video.TrailerFetcher;
import core.tasks.BaseTask;
import core.tasks.LoginResult;

public class DataTest extends AppTest {

    /** Keeps what a request answered, or its error. */
    static class Answer implements LoadCallback, LinkCallback, MovieCallback, SerieCallback, TrailerCallback {
        /**
         * A success of any type overwrites result. Neither field is ever reset, so an Answer
         * reused for several calls keeps the last values.
         */
        Object result;
        String error;

        public void onError(String message) { error = message; }
        public void onSuccess(MovieListResponse response) { result = response; }
        public void onSuccess(MovieDetails details) { result = details; }
        public void onSuccess(MovieResult links) { result = links; }
        public void onSuccess(SerieDetails details) { result = details; }
        public void onSuccess(String url) { result = url; }
    }

    /**
     * A null search runs loadMovies with the filters; otherwise searchMovies runs and the filters
     * are ignored. Series get a "(series)" suffix from isMovie, so s1 is listed as "s1(series)".
     * The returned page number must equal the requested one.
     */
    private static List<String> page(String route, int page, Map<String, String> filters, String search) {
        Answer answer = new Answer();
        if (search == null) new MovieListLoader(answer).loadMovies(route, page, filters);
        else new MovieListLoader(answer).searchMovies(route, page, search);
        MovieListResponse response = (MovieListResponse) answer.result;
        assertEquals(page, response.getPage());
        List<String> ids = new ArrayList<>();
        for (Movie movie : response.getMovies()) ids.add(movie.getId() + (movie.isMovie() ? "" : "(series)"));
        return ids;
    }

    @Test
    public void itemsComePagedFilteredAndSearched() {
        Map<String, String> none = Collections.emptyMap();
        assertEquals(List.of("m1", "m2", "m3", "s1(series)"), page("movie/action", 1, none, null));
        assertEquals(List.of("m4", "m5"), page("movie/action", 2, none, null));
        // A page past the last one answers with an empty list, not an error.
        assertEquals(List.of(), page("movie/action", 3, none, null));
        Map<String, String> filters = new HashMap<>();
        filters.put("genre", "Thriller");
        filters.put("year", "2019");
        // The genre and year filters apply together: of the action items, only m3 and m5 match
        // both.
        assertEquals(List.of("m3", "m5"), page("movie/action", 1, filters, null));
        assertEquals(List.of("m1", "m4"), page("movie/action", 1, none, "storm"));
    }

    @Test
    public void fetchersAnswerKnownIdsAndReportUnknownOnes() {
        // As the casts below show, LinkFetcher answers with MovieDetails and MovieFetcher answers
        // with MovieResult.
        Answer details = new Answer(), links = new Answer(), serie = new Answer(), trailer = new Answer();
        new LinkFetcher(details).fetch("movie/action", "m1");
        new MovieFetcher(links).fetch("movie/action", "m1");
        new SerieFetcher(serie).fetch("serie/all", "s2");
        new TrailerFetcher(trailer).fetch("movie/EN", "t1");
        MovieDetails movie = (MovieDetails) details.result;
        assertEquals("A convoy lost in the dunes.", movie.getDescription());
        // The subtitle and media links come back as absolute urls on the running server.
        assertEquals(server.url() + "subtitles/m1.srt", movie.getSubtitle());
        assertEquals("t1", movie.getTrailer());
        assertEquals(List.of(server.url() + "media/m1-hd.mp4", server.url() + "media/m1-sd.mp4"), ((MovieResult) links.result).getLinks());
        SerieDetails episodes = (SerieDetails) serie.result;
        assertEquals(3, episodes.getEpisodes().size());
        // The episode at index 2 belongs to season "2".
        assertEquals("2", episodes.getEpisodes().get(2).getSeasonId());
        assertEquals(server.url() + "media/t1-trailer.mp4", trailer.result);

        Answer a = new Answer(), b = new Answer(), c = new Answer(), d = new Answer();
        new LinkFetcher(a).fetch("movie/action", "nope");
        new MovieFetcher(b).fetch("movie/action", "nope");
        new SerieFetcher(c).fetch("serie/all", "nope");
        new TrailerFetcher(d).fetch("movie/EN", "nope");
        // An unknown id reaches onError with a message containing that id, and result stays null.
        for (Answer unknown : new Answer[]{a, b, c, d}) {
            assertNull(unknown.result);
            assertTrue(unknown.error, unknown.error.contains("nope"));
        }
    }

    @Test
    public void sectionsLoadAndAStoppedServerReachesOnError() throws Exception {
        // AppState.load reads the three sections from the server, and VOD is then not reported as
        // unavailable.
        AppState.load();
        assertFalse(AppState.isVodUnavailable());
        assertEquals(3, AppState.getSections().size());
        assertEquals("genre", AppState.getSections().get(1).getCategories().get(0).getFilters().keySet().iterator().next());

        // With the server stopped, both the loader and the fetcher report through onError, so the
        // shared answer gets an error and no result.
        server.stop();
        Answer answer = new Answer();
        new MovieListLoader(answer).loadMovies("movie/action", 1, Collections.emptyMap());
        new LinkFetcher(answer).fetch("movie/action", "m1");
        assertNull(answer.result);
        assertNotNull(answer.error);
    }

    @Test
    public void theCodeLoginIsAlwaysRefused() {
        LoginResult[] result = new LoginResult[1];
        LoginTask task = new LoginTask("123456");
        // result[0] is read right after execute, which relies on setAsync(false) having made the
        // task deliver its result before execute returns.
        task.setAsync(false);
        task.setCallback(new BaseTask.LoginCallback() {
            public void onProgress(int percent) { }
            public void onResult(LoginResult loginResult) { result[0] = loginResult; }
        });
        task.execute();
        // The backend refuses any code with 404 and a message containing "invalid".
        assertEquals(404, result[0].getCode());
        assertTrue(result[0].getMessage().contains("invalid"));
    }
}
