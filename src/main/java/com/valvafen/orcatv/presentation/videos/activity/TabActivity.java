/*
 * Builds one VodFragment per category of the section picked by the "Key_SECTION_INDEX" extra (0
 * when absent) and pages through them with a ViewPager tied to the TabLayout. Each time a page
 * becomes current, showPage rebuilds the single filter bar from that category's filters and hands
 * it to the page. Only the first time a page is shown does it also load page 1 of its category.
 * The search field and the scroll-to-top button act on whichever fragment is current. When a
 * fragment's view does not exist yet, showPage reposts itself until it does.
 */
package com.valvafen.orcatv.presentation.videos.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.esp.technology.orca.zuma.R;
import com.google.android.material.tabs.TabLayout;
import com.valvafen.orcatv.presentation.base.BaseActivity;
import com.valvafen.orcatv.presentation.videos.views.FilterView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.client.tv.data.AppState;
import app.client.tv.data.model.Category;
import app.vod.adapter.SectionsPagerAdapter;
import app.vod.fragment.VodFragment;

/**
 * One tab per category of the section under Key_SECTION_INDEX. The shown tab gets its category's
 * filter bar, the search and scroll to top, and loads its first page when it is first shown.
 */
public class TabActivity extends BaseActivity {
    /** Shared scrolling state of the grids: "scroll" counts the pages loaded by scrolling. */
    public static Bundle scrollState = new Bundle();

    /**
     * Index-aligned with categories and the pager: fragment i shows categories.get(i).
     */
    private final List<VodFragment> fragments = new ArrayList<>();
    /**
     * Positions whose first page has been requested; a position is added once, so going back to a
     * tab does not reload it.
     */
    private final Set<Integer> shownPages = new HashSet<>();
    private List<Category> categories;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        // AppState's section list must hold this index, or get throws.
        categories = AppState.getSections().get(getIntent().getIntExtra("Key_SECTION_INDEX", 0)).getCategories();
        for (Category category : categories) {
            VodFragment fragment = new VodFragment();
            fragment.setCategory(category);
            fragments.add(fragment);
        }
        viewPager = findViewById(R.id.container);
        // The categories are copied into a list of the element type SectionsPagerAdapter takes, a
        // type the category class extends.
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments,
                new ArrayList<app.model.Category>(categories)));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        // The listener fires only on page changes, so the starting page is shown by hand just
        // below.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        showPage(0);

        final EditText search = findViewById(R.id.search);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search(search.getText().toString());
                // Returning true consumes every editor action, whatever its actionId, so each one
                // runs a search.
                return true;
            }
        });
        findViewById(R.id.scroll_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
    }

    /** Hands the shown page its filter bar, and loads its first page once its grid exists. */
    private void showPage(final int position) {
        final VodFragment page = fragments.get(position);
        // The fragment's view, and so its grid, is missing until the ViewPager creates it. The
        // call is retried on a later pass of the UI loop, and dropped if another page has become
        // current meanwhile.
        if (page.getView() == null) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (viewPager.getCurrentItem() == position) showPage(position);
                }
            });
            return;
        }
        LinearLayout filterContainer = findViewById(R.id.filter_container);
        // One filter bar at a time: the previous page's bar is removed before the new one is
        // built.
        filterContainer.removeAllViews();
        FilterView filterView = new FilterView(this, categories.get(position).getFilters());
        filterContainer.addView(filterView);
        page.setFilterView(filterView);
        // Set.add returns false for a position already present, so loadMovies(category, 1) runs
        // once per tab per activity.
        if (shownPages.add(position)) page.loadMovies(categories.get(position), 1);
    }

    public void search(String query) {
        // Acts on the current page only; the fragment list shares its indices with the pager.
        fragments.get(viewPager.getCurrentItem()).search(query);
    }

    public void scrollToTop() {
        fragments.get(viewPager.getCurrentItem()).scrollToTop();
    }
}
