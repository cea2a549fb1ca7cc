package com.brivivel.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Waiting for the app and walking it as a user does, for the screen tests.
 */
public final class Screens {

    private Screens() {
    }

    public static void waitFor(BooleanSupplier condition) {
        final long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /**
     * Opens the event's card from MainActivity's list of events.
     */
    public static void openCard(MainActivity activity, String name) {
        final ListView list = (ListView) activity.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getCount(); i++) {
            if (((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name)).getText().toString().equals(name)) {
                list.getAdapter().getView(i, null, list).performClick();
            }
        }
        waitFor(() -> activity.findViewById(R.id.venue) != null
                && ((TextView) activity.findViewById(R.id.venue)).getText().length() > 0);
    }

    /**
     * Joins the event from its card and starts the guide as the app does: MainActivity for the
     * event, which opens GuideActivity.
     */
    public static GuideActivity joinEvent(MainActivity activity, String name) {
        openCard(activity, name);
        waitFor(() -> activity.findViewById(R.id.check_in_button).hasOnClickListeners());
        activity.findViewById(R.id.check_in_button).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        final Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        final MainActivity eventStage = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        final Intent guide = shadowOf(eventStage).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        return Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
    }

    /**
     * Taps the feature's cell on the guide's dashboard, turning its pages until the feature shows,
     * and waits until a screen other than the dashboard is the content.
     */
    public static Fragment openFeature(GuideActivity guide, String name) {
        final ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_dashboard);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            waitFor(() -> grid(pager) != null && grid(pager).getAdapter() != null && grid(pager).getCount() > 0);
            final AbsListView grid = grid(pager);
            for (int i = 0; i < grid.getCount(); i++) {
                if (((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.name)).getText().toString().equals(name)) {
                    grid.performItemClick(null, i, 0);
                    waitFor(() -> !(content(guide) instanceof GuideDashboardFragment) && content(guide).getView() != null);
                    return content(guide);
                }
            }
        }
        throw new AssertionError("no feature " + name + " on the dashboard");
    }

    /** As the layout does when the list is pulled down. */
    public static void pullToRefresh(GuideActivity guide) throws Exception {
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) guide.findViewById(R.id.swipe_refresh);
        final Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    public static Fragment content(GuideActivity guide) {
        return guide.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The grid of the dashboard page on screen. */
    static AbsListView grid(ViewPager pager) {
        final Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return page.getView() == null ? null : (AbsListView) page.getView().findViewById(R.id.grid_view);
    }

    /**
     * Types the query into the search field of the screen on show.
     */
    public static void search(GuideActivity guide, String query) {
        waitFor(() -> guide.getToolbar().getMenu().findItem(R.id.action_search) != null);
        ((SearchView) MenuItemCompat.getActionView(guide.getToolbar().getMenu().findItem(R.id.action_search)))
                .setQuery(query, false);
    }
}
