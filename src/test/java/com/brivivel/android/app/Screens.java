package com.brivivel.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;
import com.brivivel.android.app.fragments.settings.BadgePanelFragment;

import com.brivivel.android.app.rest.RestClient;
import com.brivivel.android.app.server.BackendServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.IOException;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Waiting for the app and walking it as a user does, for the screen tests.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * The backend stand-in on loopback for one test, with the app pointed at it.
     */
    public static final class StandIn extends ExternalResource {
        public BackendServer server;

        @Override
        protected void before() throws IOException {
            server = BackendServer.start(0);
            // Set before the test builds any screen, so the app's requests go to this server's
            // address, whatever port it got.
            RestClient.setServerUrl(server.url());
        }

        @Override
        protected void after() {
            if (server != null) {
                server.stop();
            }
        }
    }

    /**
     * Joins DevCon 2027 from the app's start and opens its guide.
     */
    public static GuideActivity openGuide() {
        return joinEvent(Robolectric.buildActivity(MainActivity.class).setup().get(), "DevCon 2027");
    }

    public static void waitFor(BooleanSupplier condition) {
        // A 20 000 ms wall-clock budget. The condition is checked at least once before the limit
        // counts.
        final long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs the main looper's queued work, so posted UI updates and callbacks move
            // on between checks. The yield lets background threads run.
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
            // getView with null builds a fresh row per position, so rows off screen are checked
            // too. Every row with the name is clicked.
            if (((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name)).getText().toString().equals(name)) {
                list.getAdapter().getView(i, null, list).performClick();
            }
        }
        // The venue text being filled is taken as the sign that the card has loaded.
        waitFor(() -> activity.findViewById(R.id.venue) != null
                && ((TextView) activity.findViewById(R.id.venue)).getText().length() > 0);
    }

    /**
     * Joins the event from its card and starts the guide as the app does: MainActivity for the
     * event, which opens GuideActivity.
     */
    public static GuideActivity joinEvent(MainActivity activity, String name) {
        openCard(activity, name);
        // Clicking before the join button has a listener would do nothing.
        waitFor(() -> activity.findViewById(R.id.check_in_button).hasOnClickListeners());
        activity.findViewById(R.id.check_in_button).performClick();
        // peek leaves the intent in place for getNextStartedActivity below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        final Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Robolectric starts no activity itself; each started intent is built here. The event's
        // MainActivity starts GuideActivity during setup, so its intent is there without waiting.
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
        waitFor(() -> guide.findViewById(R.id.guide_dashboard) != null);
        final ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_dashboard);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // false skips the smooth scroll, so the page is current at once.
            pager.setCurrentItem(page, false);
            waitFor(() -> grid(pager) != null && grid(pager).getAdapter() != null && grid(pager).getCount() > 0);
            final AbsListView grid = grid(pager);
            for (int i = 0; i < grid.getCount(); i++) {
                if (((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.name)).getText().toString().equals(name)) {
                    // Goes through the grid's item click listener, as a tap on the cell would.
                    grid.performItemClick(null, i, 0);
                    // Waits until the dashboard is replaced and the new screen has a view.
                    waitFor(() -> !(content(guide) instanceof GuideDashboardFragment) && content(guide).getView() != null);
                    return content(guide);
                }
            }
        }
        throw new AssertionError("no feature " + name + " on the dashboard");
    }

    /**
     * Completes the user's profile from the menu's login entry with a name, which signs the user
     * in to post, like and vote.
     */
    public static void completeProfile(GuideActivity guide, String firstName, String lastName) {
        guide.findViewById(R.id.menu_login).performClick();
        waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null);
        final ModalActivity profile = Robolectric.buildActivity(ModalActivity.class, shadowOf(guide).getNextStartedActivity())
                .setup().get();
        // Filling the names before the badge loads would lose them.
        waitFor(() -> badgeLoaded(profile));
        ((EditText) profile.findViewById(R.id.badge_first_name)).setText(firstName);
        ((EditText) profile.findViewById(R.id.badge_last_name)).setText(lastName);
        profile.findViewById(R.id.badge_save_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The modal finishes only once the confirmed save is done.
        waitFor(profile::isFinishing);
    }

    /**
     * Whether the badge form on show in the modal has its badge loaded, so that it can be saved.
     */
    public static boolean badgeLoaded(ModalActivity modal) {
        final Fragment content = modal.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Content or panel may be missing while the modal sets up; that counts as not loaded.
        final Fragment panel = content == null || content.getView() == null ? null
                : content.getChildFragmentManager().findFragmentById(R.id.badge_panel_container);
        return panel instanceof BadgePanelFragment && ((BadgePanelFragment) panel).getEditedBadge() != null;
    }

    /**
     * The next activity that the activity started for a result, of the class (any class for
     * null); the app's other starts before it are passed over.
     */
    public static ShadowActivity.IntentForResult nextStartedForResult(Activity activity, Class<? extends Activity> type) {
        // An array, because the lambda can only capture effectively final locals.
        final ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            // Each call takes one start off the queue, so starts passed over are gone for later
            // calls.
            for (ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult(); started != null;
                 started = shadowOf(activity).getNextStartedActivityForResult()) {
                // A plain startActivity goes through startActivityForResult with -1, so it is
                // skipped here.
                if (started.requestCode >= 0
                        && (type == null || type.getName().equals(started.intent.getComponent().getClassName()))) {
                    found[0] = started;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** As the layout does when the list is pulled down. */
    public static void pullToRefresh(GuideActivity guide) throws Exception {
        pullToRefresh(guide, R.id.swipe_refresh);
    }

    public static void pullToRefresh(GuideActivity guide, int refreshLayoutId) throws Exception {
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) guide.findViewById(refreshLayoutId);
        // The listener is a private field, reached by reflection under the library's own field
        // name.
        final Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) does not call the listener, so it is called directly, as a pull
        // would.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** The row at the position as the list's adapter draws it, whether it is on screen or not. */
    @SuppressWarnings("unchecked")
    /** The text of the view of that id in the row or screen. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static View bound(RecyclerView list, int position) {
        final RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder bound outside the list, so any position works; the view is never
        // attached.
        final RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The first view of the type in the tree, or null. */
    public static <V extends View> V find(View root, Class<V> type) {
        // Depth-first, in child order; the root itself counts.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                final V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static Fragment content(GuideActivity guide) {
        return guide.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The grid of the dashboard page on screen. */
    static AbsListView grid(ViewPager pager) {
        final Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        // The page's view may not exist yet; null then lets waitFor keep trying.
        return page.getView() == null ? null : (AbsListView) page.getView().findViewById(R.id.grid_view);
    }

    /**
     * Types the query into the search field of the screen on show.
     */
    public static void search(GuideActivity guide, String query) {
        // The search item exists only once the toolbar's menu is inflated.
        waitFor(() -> guide.getToolbar().getMenu().findItem(R.id.action_search) != null);
        ((SearchView) MenuItemCompat.getActionView(guide.getToolbar().getMenu().findItem(R.id.action_search)))
                .setQuery(query, false);
    }
}
