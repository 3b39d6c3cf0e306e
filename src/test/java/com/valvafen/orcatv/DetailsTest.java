/*
 * Follows an item from the grid to its detail screens. LoadingActivity receives a loading code and
 * extras, fetches on another thread, then starts the movie, series, error or player screen and
 * finishes. item() takes a real Movie from the list loader, so each intent carries what the grid
 * would pass. load() waits for the started intent and checks where it goes. The remaining tests
 * build the detail screens and players from such intents, with progress saved beforehand, and
 * check what they show and start.
 */
package com.valvafen.orcatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.esp.technology.orca.zuma.R;
import com.valvafen.orcatv.presentation.movies.players.ExoMoviePlayer;
import com.valvafen.orcatv.presentation.movies.players.nativeplayer.NativePlayer;
import com.valvafen.orcatv.presentation.videos.activity.ErrorVodActivity;
import com.valvafen.orcatv.presentation.videos.activity.LoadingActivity;
import com.valvafen.orcatv.presentation.videos.activity.MovieVodActivity;
import com.valvafen.orcatv.presentation.videos.activity.SerieVodActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

import app.loader.LoadCallback;
import app.loader.MovieListLoader;
import app.model.Movie;
import app.model.MovieListResponse;
import core.data.vod.model.video.MovieDetails;
import core.data.vod.model.video.SerieDetails;
import core.tv.app.features.history.progress.EpisodeProgressStore;
import core.tv.app.features.history.progress.EpisodeProgressStore.EpisodeProgress;
import core.tv.app.features.history.progress.MovieProgressStore;
import core.tv.app.features.history.progress.MovieProgressStore.MovieProgress;

public class DetailsTest extends AppTest {

    /** The grid's item of that id on the route's first page. */
    private static Movie item(String route, String id) {
        // A one-element array lets the callback hand back the match; it stays null if the id is
        // not on page 1.
        Movie[] found = new Movie[1];
        new MovieListLoader(new LoadCallback() {
            public void onError(String error) { }
            public void onSuccess(MovieListResponse response) {
                for (Movie movie : response.getMovies()) if (movie.getId().equals(id)) found[0] = movie;
            }
        }).loadMovies(route, 1, Collections.emptyMap());
        return found[0];
    }

    private static Intent load(Intent intent, Class<?> opened) {
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        // The success paths open the next screen and finish on the fetch's own thread.
        waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null && loading.isFinishing());
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(opened.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Intent vod(String route, Movie item) {
        // LOADING_CODE 1 makes LoadingActivity fetch the item's details; code 2 fetches a trailer.
        return new Intent().putExtra("LOADING_CODE", 1).putExtra("route", route).putExtra("item", item);
    }

    @Test
    public void aMovieOpensItsDetailsWithLinksOrWithoutWhenTheLinksFail() {
        Intent movie = load(vod("movie/action", item("movie/action", "m1")), MovieVodActivity.class);
        MovieDetails details = (MovieDetails) movie.getSerializableExtra("details");
        assertEquals("Desert Storm", details.getName());
        assertEquals(2, details.getLinks().size());
        assertEquals("m1", movie.getStringExtra("movieID"));
        assertEquals("m1", ((Movie) movie.getSerializableExtra("item")).getId());
        // m7's details load but its link fetch fails, so the movie screen still opens, with null
        // links.
        Intent noLinks = load(vod("movie/drama", item("movie/drama", "m7")), MovieVodActivity.class);
        assertEquals("Letters Home", ((MovieDetails) noLinks.getSerializableExtra("details")).getName());
        assertNull(((MovieDetails) noLinks.getSerializableExtra("details")).getLinks());
    }

    @Test
    public void aSeriesOpensItsDetailsFilledFromTheItem() {
        Intent serie = load(vod("serie/all", item("serie/all", "s2")), SerieVodActivity.class);
        SerieDetails details = (SerieDetails) serie.getSerializableExtra("details");
        assertEquals("Office Hours", details.getName());
        // Year, rating, description and image come from the grid item, not from a separate details
        // request.
        assertEquals(2021, details.getYear());
        assertEquals(8.3, details.getRating(), 0);
        assertEquals("Nine to five, and never boring.", details.getDescription());
        assertEquals(server.url() + "images/s2.png", details.getImage());
        assertEquals("s2", serie.getStringExtra("serieID"));
    }

    @Test
    public void aFailedFetchOpensTheErrorWhoseRetryLoadsAgain() {
        Movie gone = item("movie/action", "m2");
        // Setting the item's id by reflection to one the server does not know makes the fetch
        // fail. The error screen's intent then carries an error naming the id, plus the route that
        // retry needs.
        ReflectionHelpers.setField(gone, "id", "gone");
        Intent movieError = load(vod("movie/action", gone), ErrorVodActivity.class);
        assertTrue(movieError.getStringExtra("error").contains("gone"));
        assertEquals("movie/action", movieError.getStringExtra("route"));
        Intent movieRetry = retry(movieError);
        // The retry intent carries the same item, so restoring its real id lets the repeated load
        // reach the movie screen.
        ReflectionHelpers.setField(movieRetry.getSerializableExtra("item"), "id", "m2");
        assertEquals("m2", load(movieRetry, MovieVodActivity.class).getStringExtra("movieID"));
        Movie goneSerie = item("serie/all", "s3");
        ReflectionHelpers.setField(goneSerie, "id", "gone");
        Intent retry = retry(load(vod("serie/all", goneSerie), ErrorVodActivity.class));
        assertEquals(1, retry.getIntExtra("LOADING_CODE", -1));
        assertEquals("serie/all", retry.getStringExtra("route"));
        assertEquals("gone", ((Movie) retry.getSerializableExtra("item")).getId());
        // A missing route, a missing item or no extras at all makes LoadingActivity finish at
        // once.
        for (Intent incomplete : new Intent[]{vod(null, gone), vod("movie/action", null), new Intent()}) {
            assertTrue(Robolectric.buildActivity(LoadingActivity.class, incomplete).setup().get().isFinishing());
        }
    }

    /** What the error screen of that intent opens when its retry is clicked; it then closes. */
    private static Intent retry(Intent error) {
        ErrorVodActivity errorScreen = Robolectric.buildActivity(ErrorVodActivity.class, error).setup().get();
        // The error screen's public errorText and retryButton fields are used directly.
        assertEquals(error.getStringExtra("error"), errorScreen.errorText.getText().toString());
        errorScreen.retryButton.performClick();
        assertTrue(errorScreen.isFinishing());
        return shadowOf(errorScreen).getNextStartedActivity();
    }

    @Test
    public void aTrailerPlaysInTheRightPlayerOrItsErrorCloses() {
        // Code 2 fetches the trailer link for the id in "CODE_YOUTUBE" and opens the player with
        // the title "TRAILER".
        Intent trailer = new Intent().putExtra("LOADING_CODE", 2).putExtra("CODE_YOUTUBE", "t1");
        Intent exo = load(trailer, ExoMoviePlayer.class);
        assertEquals(server.url() + "media/t1-trailer.mp4", exo.getStringExtra("link"));
        assertEquals("TRAILER", exo.getStringExtra("title"));
        String maker = Build.MANUFACTURER;
        // With another Build.MANUFACTURER value the trailer opens in NativePlayer instead. The
        // static is restored afterwards because it outlives the test.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "amlogic");
        assertEquals("TRAILER", load(trailer, NativePlayer.class).getStringExtra("title"));
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);

        // An unknown trailer id ends in an "Error: " toast and a finished screen; with no trailer
        // id at all, the screen finishes at once.
        Activity noTrailer = Robolectric.buildActivity(LoadingActivity.class, new Intent(trailer).putExtra("CODE_YOUTUBE", "nope")).setup().get();
        waitFor(noTrailer::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertTrue(Robolectric.buildActivity(LoadingActivity.class, new Intent().putExtra("LOADING_CODE", 2)).setup().get().isFinishing());
    }

    @Test
    public void theMovieScreenPlaysTheFirstLinkFromItsSavedProgress() {
        MovieDetails details = new MovieDetails("A convoy lost in the dunes.", server.url() + "subtitles/m1.srt", null);
        details.setName("Desert Storm");
        details.setLinks(List.of("http://localhost/first.mp4", "http://localhost/second.mp4"));
        // Progress for m1 at 42000 ms is saved before the screen opens, and the play intent passes
        // it on.
        MovieProgressStore.save(new MovieProgress("m1", 42000));
        MovieVodActivity screen = Robolectric.buildActivity(MovieVodActivity.class, new Intent().putExtra("details", details)
                .putExtra("movieID", "m1").putExtra("item", item("movie/action", "m1"))).setup().get();
        assertEquals("Desert Storm", ((TextView) screen.findViewById(R.id.movie_title)).getText().toString());
        screen.findViewById(R.id.btn_play).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals("http://localhost/first.mp4", play.getStringExtra("link"));
        assertEquals("m1", play.getStringExtra("movieId"));
        assertEquals(42000, ((MovieProgress) play.getSerializableExtra("movieProgress")).getPosition());
        assertEquals(details.getSubtitle(), play.getStringExtra("subtitle"));
        // MovieVodActivity.settings is a static that is filled off the main thread. Its watermark
        // text comes from the server's settings.
        waitFor(() -> MovieVodActivity.settings != null);
        assertEquals("Orca TV", MovieVodActivity.settings.getWatermarkText());
    }

    @Test
    public void theSeriesScreenMarksWatchedEpisodesAndPlaysThemFromTheirProgress() {
        Intent serie = load(vod("serie/all", item("serie/all", "s2")), SerieVodActivity.class);
        // Saved progress for season "1", episode "2" at 30000 ms marks that row as watched.
        EpisodeProgressStore.save(new EpisodeProgress("s2", "1", "2", 30000));
        SerieVodActivity screen = Robolectric.buildActivity(SerieVodActivity.class, serie).setup().get();
        ListView episodes = screen.findViewById(R.id.episodes);
        // The selection listener is called by hand for row 0, which then takes the highlight
        // colour. idle(0) lets the rows refresh before their marks are checked.
        episodes.getOnItemSelectedListener().onItemSelected(episodes, null, 0, 0);
        idle(0);
        assertEquals(View.VISIBLE, episodes.getChildAt(1).findViewById(R.id.watched).getVisibility());
        assertEquals(View.INVISIBLE, episodes.getChildAt(2).findViewById(R.id.watched).getVisibility());
        assertEquals(screen.getColor(R.color.rating_star_purple), ((ColorDrawable) episodes.getChildAt(0).getBackground()).getColor());
        // Clicking row 1 plays its episode file from the saved 30000 ms.
        episodes.performItemClick(episodes.getChildAt(1), 1, 1);
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertTrue(play.getStringExtra("link").endsWith("media/s2-1-2.mp4"));
        assertEquals(30000, ((EpisodeProgress) play.getSerializableExtra("episode")).getPosition());
    }

    @Test
    public void theNativePlayerPlaysItsLinkAndClosesAtTheEnd() {
        NativePlayer player = Robolectric.buildActivity(NativePlayer.class, new Intent().putExtra("link", "http://localhost/t1.mp4")).setup().get();
        VideoView video = player.findViewById(R.id.native_video);
        assertTrue(video.isPlaying());
        assertEquals("http://localhost/t1.mp4", shadowOf(video).getVideoURIString());
        // The completion listener ignores its argument here, and calling it finishes the player.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
    }
}
