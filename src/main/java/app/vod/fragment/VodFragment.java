/*
 * Shows one category's movies as a paged grid, loading pages on worker threads and rendering them
 * on the UI thread. loadMovies fetches by category route with the accumulated filters, and
 * searchMovies fetches by a text query. Both record the returned page number and pass the movies
 * to setMovies, which posts renderMovies to add them to the adapter. Scrolling to the end requests
 * the next page from whichever mode is active, guarded by the loading flag, while retry repeats
 * the current page. setCategory must come before any load, since every request reads the
 * category's route.
 */
package app.vod.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vod.adapter.MovieAdapter;

import com.esp.technology.orca.zuma.R;
import com.valvafen.orcatv.presentation.videos.activity.TabActivity;
import com.valvafen.orcatv.presentation.videos.views.FilterView;

import app.model.Category;
import app.model.Movie;
import app.model.MovieListResponse;
import app.loader.LoadCallback;
import app.loader.MovieListLoader;
import app.vod.listener.FilterListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VodFragment extends Fragment {


    private View rootView;
    private GridLayoutManager layoutManager;
    private Category category;
    private RecyclerView recyclerView;
    private MovieAdapter movieAdapter;
    /**
     * Counts pages requested by scrolling since the last scrollToTop, and is published to
     * TabActivity.scrollState under "scroll".
     */
    private int scrollCount = 0;
    private View loadingView;
    /**
     * Holds the last page number confirmed by a response, not the one requested. The next scroll
     * asks for page + 1, and retry asks for page itself.
     */
    private int page = 1;

    private FilterView filterView;

    public Button retryButton;
    /**
     * Holds only the most recent page received, so onResume can render it again; the adapter keeps
     * the full list.
     */
    private List<Movie> movies;

    /**
     * Set as a page is requested and cleared when it arrives on a worker thread, so the scroll
     * listener requests no new page while one is loading.
     */
    private volatile boolean loading = false;

    /**
     * Filters accumulate: a new value for a key replaces the old one while other keys stay. All of
     * them are sent with every category load but not with searches.
     */
    private Map<String, String> filters = new HashMap<>();

    /** The search shown, whose next pages and retry are that search's; null when none is. */
    private String query;

    private void searchMovies(final Category category, final int page, final String query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MovieListLoader loader = new MovieListLoader(new LoadCallback() {
                    @Override
                    public void onError(String error) {
                        loading = false;

                        // Callbacks may arrive after the fragment detaches. getActivity is null
                        // then, and nothing is shown.
                        if ( getActivity() == null ) {
                            return;
                        }

                        if (!getActivity().isFinishing()) {
                            showError(error);
                        }
                    }

                    @Override
                    public void onSuccess(MovieListResponse response) {
                        loading = false;

                        if ( getActivity() == null ) {
                            return;
                        }

                        if ( !getActivity().isFinishing() ) {
                            if ( response.getMovies().size() == 0) {
                                showError("No items found!");
                            } else {

                                List<Movie> movies = response.getMovies();
                                setMovies(movies);

                                VodFragment.this.page = response.getPage();
                            }
                        }

                    }
                });

                loading = true;
                loader.searchMovies(category.getRoute(), page, query);
            }
        }).start();
    }

    /**
     * Runs on the loader's thread, so it only stores the page and posts the rendering to the UI
     * thread, where views may be touched.
     */
    private void setMovies(List<Movie> movies) {
        this.movies = movies;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                renderMovies(movies);
            }
        });

    }

    /**
     * Posted to the UI thread because load callbacks call this from the worker thread. It replaces
     * the progress indicator with the message and the retry button.
     */
    public void showError(final String error) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((TextView) rootView.findViewById(R.id.error_message)).setText(error);

                rootView.findViewById(R.id.error_message).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.progress).setVisibility(View.GONE);
                rootView.findViewById(R.id.retry).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Any previous filter view is emptied of its child views before the new one takes its place.
     * The listener is set through post, so it is attached on the UI thread once the view's queued
     * work runs.
     */
    public void setFilterView(final FilterView filterView) {

        if ( this.filterView != null ) {
            this.filterView.removeAllViews();
            this.filterView = null;
        }
        this.filterView = filterView;

        filterView.post(new Runnable() {
            @Override
            public void run() {
                filterView.setListener(new FilterListener() {
                    @Override
                    public void onFilterSelected(String key, String value) {
                        applyFilter(key, value);
                        // reset the adapter so it is recreated for the filtered list
                        movieAdapter = null;
                    }
                });
            }
        });
    }


    /**
     * With no adapter, as after a filter or search resets it, the given movies start a new
     * adapter. Otherwise they are appended, and the adapter drops ids it already holds.
     */
    private void renderMovies(List<Movie> movies) {

        loadingView.setVisibility(View.GONE);


        if (movieAdapter == null) {
            movieAdapter = new MovieAdapter(getActivity(), movies, category);
            recyclerView.setAdapter(movieAdapter);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            movieAdapter.refreshMovies(movies);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    public void setCategory(Category category) {
        this.category = category;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tab_fragment, container, false);
        loadingView = rootView.findViewById(R.id.loading_layout);
        retryButton =  rootView.findViewById(R.id.retry);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        int spanCount = getActivity().getResources().getInteger(R.integer.vod_rows);

        layoutManager = new GridLayoutManager(getActivity(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        // A page shown again gets a new grid: it keeps the adapter that holds every loaded item.
        if (movieAdapter != null) recyclerView.setAdapter(movieAdapter);
        recyclerView.setFocusable(true);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if ( loading ) return;

                // Fires when the last item is on screen. For example, with 12 children visible
                // from position 28 in a 40-item list, 12 + 28 = 40 meets the count and page + 1 is
                // requested.
                if ((layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()) >= layoutManager.getItemCount()) {
                    // Set here on the UI thread before the worker starts, so scroll events in
                    // between do not queue duplicate requests.
                    loading = true;
                    if (query != null) searchMovies(category, page + 1, query);
                    else loadMovies(category, page + 1);
                    TabActivity.scrollState.putInt("scroll", ++scrollCount);
                }

            }

        });


        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootView.findViewById(R.id.progress).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.retry).setVisibility(View.GONE);
                rootView.findViewById(R.id.error_message).setVisibility(View.GONE);

                // Retry repeats page, the last page a response confirmed, in the same search or
                // category mode.
                if (query != null) searchMovies(category, page, query);
                else loadMovies(category, page);
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if ( category == null ) return;

        // Re-renders the last page held. If the adapter survived, its ids are all known and
        // nothing is added; a reset adapter is rebuilt from this page alone.
        if ( movies != null ) {
            renderMovies(movies);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Starts the category listing over at page one with the filters so far. Clearing query sends
     * later scrolls and retries to loadMovies rather than the search.
     */
    public void applyFilter(String key, String value) {

        filters.put(key, value);

        page = 1;
        movies = null;
        query = null;

        loadMovies(category, 1);
    }

    public void loadMovies(final Category category, final int page) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                MovieListLoader loader = new MovieListLoader(new LoadCallback() {
                    @Override
                    public void onError(String error) {
                        loading = false;

                        if ( getActivity() == null ) {
                           return;
                        }

                        if (!getActivity().isFinishing()) {
                            showError(error);
                        }
                    }

                    @Override
                    public void onSuccess(MovieListResponse response) {
                        loading = false;

                        if ( getActivity() == null ) {
                            return;
                        }

                        if ( !getActivity().isFinishing() ) {
                            if ( response.getMovies().size() == 0) {
                                showError("No items found!");
                            } else {
                                List<Movie> movies = response.getMovies();
                                setMovies(movies);
                                VodFragment.this.page = response.getPage();
                            }
                        }

                    }
                });


                loading = true;

                if ( category == null ) return;
                loader.loadMovies(category.getRoute(), page, filters);
                Log.d("ROUTE", category.getRoute());
            }
        }).start();
    }

    /**
     * Resets the adapter, the stored page and the page number so the query's results start a fresh
     * grid. Searches send no filters, but the filter map is kept for the next category load.
     */
    public void search(String query) {
        movieAdapter = null;
        movies = null;
        page = 1;
        this.query = query;
        searchMovies(category, 1, query);
    }

    /**
     * Does nothing before the view exists. Otherwise it resets the scroll counter both here and in
     * TabActivity.scrollState, then animates back to the first item.
     */
    public void scrollToTop() {

        if ( recyclerView != null ) {

            scrollCount = 0;
            TabActivity.scrollState.putInt("scroll", 0);
            recyclerView.smoothScrollToPosition(0);
        }

    }
}
