/*
 * Resolves what to play for a selected VOD entry or trailer, shows a loading layout meanwhile, and
 * then hands off to the next screen. onCreate branches on the LOADING_CODE extra: 1 loads a Movie
 * item, 2 loads a trailer from CODE_YOUTUBE, and anything else finishes at once. Each fetch runs
 * on a new Thread, and its callbacks check isFinishing, start the next activity and finish this
 * one. Movies take two ordered steps: Fetch and FetchCallback fill details, then startFetch runs
 * fetchMovie, which adds the links and opens MovieVodActivity.
 */
package com.valvafen.orcatv.presentation.videos.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.esp.technology.orca.zuma.R;
import com.valvafen.orcatv.presentation.base.BaseActivity;
import com.valvafen.orcatv.presentation.movies.players.ExoMoviePlayer;
import com.valvafen.orcatv.presentation.movies.players.nativeplayer.NativePlayer;

import core.data.vod.model.video.Movie;
import core.data.vod.model.video.MovieDetails;
import core.data.vod.model.video.MovieResult;
import core.data.vod.model.video.SerieDetails;
import core.data.vod.network.video.MovieCallback;
import core.data.vod.network.video.MovieFetcher;
import core.data.vod.network.video.SerieCallback;
import core.data.vod.network.video.SerieFetcher;
import core.data.vod.network.video.TrailerCallback;
import core.data.vod.network.video.TrailerFetcher;

public class LoadingActivity extends BaseActivity {

    /**
     * Set in handleVodIntent before any thread starts. It is read later through getItem by
     * FetchCallback on the fetch thread, by ErrorPost on the UI thread, and by fetchMovie's
     * callbacks.
     */
    public Movie item;
    /**
     * Null until FetchCallback.onSuccess stores it. The success path of fetchMovie checks it for
     * null before adding links, while the error path passes it on as it is.
     */
    public MovieDetails details;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        Intent intent = getIntent();

        // The default of -1 sends an intent without this extra to the default branch.
        int loadingCode = intent.getIntExtra("LOADING_CODE", -1);

        switch (loadingCode) {
            case 1: // Vod
                handleVodIntent(intent);
                break;
            case 2: // Trailer
                fetchTrailer(intent);
                break;
            default:
                finish();
                break;
        }
    }

    public final void handleVodIntent(final Intent intent) {
        item = (Movie) intent.getSerializableExtra("item");
        final String route = intent.getStringExtra("route");

        // If either extra is missing, the activity ends without starting any thread.
        if (item == null || route == null) {
            finish();
            return;
        }

        // Movies take the two-step path of link fetch then movie fetch; any other item is treated
        // as a series and goes straight to SerieFetcher.
        if (item.isMovie()) {
            resolveLink(route, item.getId());
        } else {
            fetchSerie(route, item);
        }
    }

    /**
     * Returns at once; the result arrives later through FetchCallback on the new thread, not
     * through this method.
     */
    public final void resolveLink(String route, String id) {
        new Thread(new Fetch(this, route, id)).start();
    }

    public final void fetchSerie(final String route, final Movie movie) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                new SerieFetcher(new SerieCallback() {
                    @Override
                    public void onError(String message) {
                        // Checked on the fetch thread before posting; once the activity is
                        // finishing, the error is dropped.
                        if (!isFinishing()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent startIntent = new Intent(LoadingActivity.this, ErrorVodActivity.class);
                                    startIntent.putExtra("error", message);
                                    startIntent.putExtra("route", route);
                                    startIntent.putExtra("item", movie);
                                    startActivity(startIntent);
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(SerieDetails serieDetails) {
                        if (!isFinishing()) {
                            // The five fields from the list Movie overwrite those in the fetched
                            // details, so the details sent to SerieVodActivity carry the list's
                            // name, image, year, rating and description. The series id also comes
                            // from movie.
                            serieDetails.setName(movie.getName());
                            serieDetails.setImage(movie.getImage());
                            serieDetails.setYear(movie.getYear());
                            serieDetails.setRating(movie.getRating());
                            serieDetails.setDescription(movie.getDescription());

                            Intent startIntent = new Intent(LoadingActivity.this, SerieVodActivity.class);
                            startIntent.putExtra("details", serieDetails);
                            startIntent.putExtra("serieID", movie.getId());
                            startActivity(startIntent);
                            finish();
                        }
                    }
                }).fetch(route, movie.getId());
            }
        }).start();
    }

    public final void fetchTrailer(Intent intent) {
        final String code = intent.getStringExtra("CODE_YOUTUBE");

        // With no code extra there is nothing to fetch, so the activity ends.
        if (code == null) {
            finish();
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Trailers always use the fixed route movie/EN, whatever the intent carries. On
                // error this path shows a toast and finishes, instead of opening ErrorVodActivity
                // like the VOD paths do.
                new TrailerFetcher(new TrailerCallback() {
                    @Override
                    public void onError(String message) {
                        if (!isFinishing()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(LoadingActivity.this, "Error: " + message, Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(String url) {
                        if (!isFinishing()) {
                            // ExoMoviePlayer is chosen unless the manufacturer string is exactly
                            // amlogic or the SDK is JELLY_BEAN_MR1 (API 17) or lower. For example,
                            // API 17 on any maker goes to NativePlayer, and so does any API on
                            // amlogic. The check is case-sensitive, so Amlogic on API 21 still
                            // gets ExoMoviePlayer.
                            if (!Build.MANUFACTURER.equals("amlogic") && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                Intent startIntent = new Intent(LoadingActivity.this, ExoMoviePlayer.class);
                                startIntent.putExtra("link", url);
                                startIntent.putExtra("title", "TRAILER");
                                startActivity(startIntent);
                                finish();
                            } else {
                                Intent startIntent = new Intent(LoadingActivity.this, NativePlayer.class);
                                startIntent.putExtra("link", url);
                                startIntent.putExtra("title", "TRAILER");
                                startActivity(startIntent);
                                finish();
                            }
                        }
                    }
                }).fetch("movie/EN", code);
            }
        }).start();
    }

    /**
     * Reached through startFetch from FetchCallback.onSuccess, after details has been set. Both
     * outcomes open MovieVodActivity with the same extras: on error with details as the link fetch
     * left them, on success with the MovieResult links added.
     */
    public final void fetchMovie(final String route, final String movieID) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                new MovieFetcher(new MovieCallback() {
                    @Override
                    public void onError(String message) {
                        if (!isFinishing()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent startIntent = new Intent(LoadingActivity.this, MovieVodActivity.class);
                                    startIntent.putExtra("details", details);
                                    startIntent.putExtra("movieID", item.getId());
                                    startIntent.putExtra("item", item);
                                    startActivity(startIntent);
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(MovieResult movies) {
                        if (!isFinishing()) {
                            if (details != null) {
                                details.setLinks(movies.getLinks());
                            }

                            Intent startIntent = new Intent(LoadingActivity.this, MovieVodActivity.class);
                            startIntent.putExtra("details", details);
                            startIntent.putExtra("movieID", item.getId());
                            startIntent.putExtra("item", item);
                            Log.d("item", item.getName());
                            startActivity(startIntent);
                            finish();
                        }
                    }
                }).fetch(route, movieID);
            }
        }).start();
    }

    /**
     * Called from other threads as well as the UI thread, by FetchCallback and ErrorPost, so item
     * must not change once a fetch has started.
     */
    public Movie getItem() {
        return this.item;
    }

    /**
     * Calls fetchMovie on the activity passed in, not on this one. FetchCallback passes its own
     * LoadingActivity as that argument, so here the two are the same object.
     */
    public void startFetch(LoadingActivity activity, String route, String movieID) {
        activity.fetchMovie(route, movieID);
    }
}
