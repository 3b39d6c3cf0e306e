/*
 * Exercises the browsing screens against the test backend: the section carousel, the tab screen
 * with one grid per category, its filters and search, and the VodActivity host. Sections are
 * loaded into AppState before each test, because the screens read them when they are created. The
 * helpers build a TabActivity for a section index, reach the grid of the pager's current page, and
 * read the shown names or error once the grid has settled. The tests then drive keys, clicks, bus
 * events and pager moves, and check what is shown or which intent was started.
 */
package com.valvafen.orcatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.esp.technology.orca.zuma.R;
import com.google.android.material.tabs.TabLayout;
import com.gtomato.android.ui.widget.CarouselView;
import com.valvafen.orcatv.presentation.videos.activity.LoadingActivity;
import com.valvafen.orcatv.presentation.videos.activity.TabActivity;
import com.valvafen.orcatv.presentation.videos.views.FilterView;
import com.valvafen.orcatv.presentation.vod.VodActivity;
import com.valvafen.orcatv.presentation.vod.VodLevelOneActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.bus.api.Bus;
import app.client.tv.data.AppState;
import app.client.tv.messaging.events.BackEvent;
import app.client.tv.messaging.events.ClickEvent;
import app.client.tv.messaging.events.NotificationEvent;
import app.model.Movie;
import app.vod.fragment.VodFragment;
import core.data.network.Backend;
import server.BackendServer;

public class BrowseTest extends AppTest {

    @Before
    public void loadSections() throws Exception {
        AppState.load();
    }

    /**
     * The "Key_SECTION_INDEX" extra picks which loaded section's categories become the tabs.
     * setup() takes the activity through create, start and resume before it is returned.
     */
    private static TabActivity tabs(int section) {
        return Robolectric.buildActivity(TabActivity.class, new Intent().putExtra("Key_SECTION_INDEX", section)).setup().get();
    }

    private static RecyclerView grid(TabActivity tabs) {
        // The page is looked up again on every call, so after setCurrentItem the grid returned is
        // the newly current tab's.
        VodFragment page = (VodFragment) ((ViewPager) tabs.findViewById(R.id.container)).getAdapter()
                .instantiateItem((ViewGroup) tabs.findViewById(R.id.container), ((ViewPager) tabs.findViewById(R.id.container)).getCurrentItem());
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** The names shown in the grid once it shows count items. */
    private static List<String> names(TabActivity tabs, int count) {
        // The wait is on the adapter's count, which includes rows not yet laid out. idle(0) then
        // runs pending main-thread work so the child views exist. Only the laid-out children are
        // read, so the list holds the rows on screen.
        waitFor(() -> grid(tabs).getAdapter() != null && grid(tabs).getAdapter().getItemCount() == count);
        idle(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid(tabs).getChildCount(); i++) {
            names.add(((TextView) grid(tabs).getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return names;
    }

    private static String shownError(TabActivity tabs) {
        View error = ((View) grid(tabs).getParent()).findViewById(R.id.error_message);
        // isShown is false when the view or any ancestor is hidden. A hidden error therefore reads
        // as an empty string, which waitFor can compare against.
        return error.isShown() ? ((TextView) error).getText().toString() : "";
    }

    @Test
    public void theCarouselSelectionWrapsAndAClickOpensTheSectionsTabs() {
        VodLevelOneActivity carousel = Robolectric.buildActivity(VodLevelOneActivity.class).setup().get();
        CarouselView view = carousel.findViewById(R.id.vod_carousel_view);
        // One carousel item per loaded section: three.
        assertEquals(3, view.getAdapter().getItemCount());
        // Moving left from the first item wraps to the last section, so the click after the 500 ms
        // animation opens index 2.
        carousel.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        idle(500);
        view.getChildAt(0).performClick();
        assertEquals(2, shadowOf(carousel).getNextStartedActivity().getIntExtra("Key_SECTION_INDEX", -1));
        // Moving right from there wraps back, and the click starts TabActivity for section 0.
        carousel.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        idle(500);
        view.getChildAt(0).performClick();
        Intent open = shadowOf(carousel).getNextStartedActivity();
        assertEquals(TabActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(0, open.getIntExtra("Key_SECTION_INDEX", -1));
        // The visit is reported to the server from another thread, so the test waits until the
        // server's screen records contain it.
        waitFor(() -> server.screenRecords().contains("sc_vod_1"));
    }

    @Test
    public void busEventsReachTheCarouselOnlyWhileItIsShown() {
        ActivityController<VodLevelOneActivity> controller = Robolectric.buildActivity(VodLevelOneActivity.class).setup();
        VodLevelOneActivity carousel = controller.get();
        // A one-element array lets the click listener lambda set the flag.
        boolean[] clicked = {false};
        View button = new View(carousel);
        button.setOnClickListener(v -> clicked[0] = true);
        // The shown carousel performs the click of the view carried by a ClickEvent. Delivery goes
        // through the main looper, hence idle(0).
        Bus.post(new ClickEvent(button));
        idle(0);
        assertTrue(clicked[0]);
        View shutdown = carousel.findViewById(R.id.vod_level_one_shutdown_message_container);
        Bus.post(new NotificationEvent(Collections.singletonMap("app_exit", "false")));
        idle(0);
        assertEquals(View.GONE, shutdown.getVisibility());
        // "app_exit" set to "false" leaves the shutdown message hidden; "true" shows it. After
        // 1100 ms the countdown reads 3 or 4 seconds, depending on where the tick falls.
        Bus.post(new NotificationEvent(Collections.singletonMap("app_exit", "true")));
        idle(1100);
        assertEquals(View.VISIBLE, shutdown.getVisibility());
        assertTrue(((TextView) carousel.findViewById(R.id.vod_level_one_shutdown_message)).getText().toString()
                .matches("Closing in [34] sec"));
        // While paused, the carousel ignores a BackEvent. After resume, the same event finishes
        // it.
        controller.pause();
        Bus.post(new BackEvent());
        idle(0);
        assertFalse(carousel.isFinishing());
        controller.resume();
        Bus.post(new BackEvent());
        idle(0);
        assertTrue(carousel.isFinishing());
    }

    @Test
    public void eachCategoryHasATabWhoseGridLoadsWhenFirstShown() {
        TabActivity tabs = tabs(0);
        TabLayout tabLayout = tabs.findViewById(R.id.tabs);
        assertEquals(3, tabLayout.getTabCount());
        assertEquals("Drama", tabLayout.getTabAt(1).getText().toString());
        List<String> action = List.of("Desert Storm", "Night Runner", "Iron Harbour", "Border Patrol", "Storm Chasers", "Last Train");
        assertEquals(action, names(tabs, 6));
        ViewPager pager = tabs.findViewById(R.id.container);
        pager.setCurrentItem(1);
        // The second tab's grid is loaded only when that tab is selected; it shows the two drama
        // items.
        assertEquals(List.of("Quiet Summer", "Letters Home"), names(tabs, 2));
        // the third tab destroys the first one's view; shown again, it shows all it had loaded
        pager.setCurrentItem(2);
        pager.setCurrentItem(0);
        assertEquals(action, names(tabs, 6));
    }

    @Test
    public void theGridPagesOnScrollShowsErrorsWithRetryAndOpensItems() {
        TabActivity tabs = tabs(2);
        assertEquals(List.of("Little Orca"), names(tabs, 1));
        // With one item the grid asks at once for page 2, which is empty, so the no-items message
        // appears below the loaded item.
        waitFor(() -> shownError(tabs).equals("No items found!"));
        // The static TabActivity.scrollState holds 1 under "scroll" after that one extra page
        // request.
        assertEquals(1, TabActivity.scrollState.getInt("scroll"));
        // Once the server is stopped, retry repeats the request and the grid shows the connection
        // error text.
        server.stop();
        ((View) grid(tabs).getParent()).findViewById(R.id.retry).performClick();
        waitFor(() -> shownError(tabs).contains("Connection refused"));

        View item = grid(tabs).getChildAt(0);
        // Calling the focus listener directly applies the focused colours without moving real
        // focus.
        item.getOnFocusChangeListener().onFocusChange(item, true);
        assertEquals(tabs.getColor(R.color.colorPrimaryDark), ((ColorDrawable) item.findViewById(R.id.premium_movie_container).getBackground()).getColor());
        assertEquals(tabs.getColor(R.color.light_grey), ((TextView) item.findViewById(R.id.text)).getCurrentTextColor());
        item.performClick();
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), open.getComponent().getClassName());
        // LOADING_CODE 1, together with the item and its route, is what LoadingActivity needs to
        // fetch that item's details.
        assertEquals(1, open.getIntExtra("LOADING_CODE", -1));
        assertEquals("k1", ((Movie) open.getSerializableExtra("item")).getId());
        assertEquals("kids/cartoons", open.getStringExtra("route"));
    }

    @Test
    public void filtersReloadWithEveryValuePicked() {
        TabActivity tabs = tabs(0);
        names(tabs, 6);
        // The first child of the filter container is the FilterView of the current category.
        // idle(0) lets its posted work finish before its buttons are searched.
        FilterView filters = (FilterView) ((ViewGroup) tabs.findViewById(R.id.filter_container)).getChildAt(0);
        idle(0);
        pick(filters, "Thriller");
        // Filters add up: picking Thriller narrows six items to three, and picking 2019 after it
        // narrows those to two.
        assertEquals(List.of("Night Runner", "Iron Harbour", "Last Train"), names(tabs, 3));
        pick(filters, "2019");
        assertEquals(List.of("Iron Harbour", "Last Train"), names(tabs, 2));
    }

    private static void pick(FilterView filters, String value) {
        // Every Button child whose text equals the value is clicked, so no match clicks nothing
        // and duplicates are clicked twice.
        for (int i = 0; i < filters.getChildCount(); i++) {
            if (filters.getChildAt(i) instanceof Button && ((Button) filters.getChildAt(i)).getText().toString().equals(value)) {
                filters.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void searchReplacesTheGridItsRetryAndNextPageAreTheSearchsAndScrollToTopResetsTheScrollCount() throws Exception {
        TabActivity tabs = tabs(0);
        names(tabs, 6);
        // The grid has already reached its empty page 2 before the search, and the stopped server
        // makes the search's first request fail.
        waitFor(() -> shownError(tabs).equals("No items found!"));
        server.stop();
        tabs.search("storm");
        waitFor(() -> shownError(tabs).contains("Connection refused"));
        // A new server may listen on a different url, so Backend.baseUrl has to be set again
        // before retry.
        server = BackendServer.start();
        Backend.baseUrl = server.url();
        ((View) grid(tabs).getParent()).findViewById(R.id.retry).performClick();
        // the results fit on the screen, so the grid scrolls on into the search's empty page 2
        assertEquals(List.of("Desert Storm", "Storm Chasers"), names(tabs, 2));
        waitFor(() -> shownError(tabs).equals("No items found!"));
        // The empty page 2 adds no rows; the count stays at the two search results.
        assertEquals(2, grid(tabs).getAdapter().getItemCount());
        waitFor(() -> TabActivity.scrollState.getInt("scroll") > 0);
        // scrollToTop sets the scroll count back to 0.
        tabs.scrollToTop();
        assertEquals(0, TabActivity.scrollState.getInt("scroll"));
    }

    @Test
    public void vodActivityShowsTheSectionsTabsOrClosesWithoutSectionsAndTheCarouselStaysStill() throws Exception {
        // With section index 1, VodActivity shows that section's categories as tabs and adds a
        // FilterView.
        VodActivity vod = Robolectric.buildActivity(VodActivity.class, new Intent().putExtra("Key_SECTION_INDEX", 1)).setup().get();
        assertEquals("All series", ((TabLayout) vod.findViewById(R.id.tabs)).getTabAt(0).getText().toString());
        assertTrue(((ViewGroup) vod.findViewById(R.id.filter_container)).getChildAt(0) instanceof FilterView);
        // Without an index it stays open but gives its pager no adapter.
        VodActivity noIndex = Robolectric.buildActivity(VodActivity.class).setup().get();
        assertFalse(noIndex.isFinishing());
        assertEquals(null, ((ViewPager) noIndex.findViewById(R.id.container)).getAdapter());

        // Clearing AppState's static sections by reflection makes VodActivity finish at once. The
        // carousel, now without sections, does not consume DPAD_RIGHT.
        java.lang.reflect.Field sections = AppState.class.getDeclaredField("sections");
        sections.setAccessible(true);
        sections.set(null, null);
        assertTrue(Robolectric.buildActivity(VodActivity.class).setup().get().isFinishing());
        VodLevelOneActivity carousel = Robolectric.buildActivity(VodLevelOneActivity.class).setup().get();
        assertFalse(carousel.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
    }
}
