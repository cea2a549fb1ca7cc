/*
 * Drives GuideActivity, opened through Screens.openGuide, and checks what it shows against data
 * served by the BackendServer of the StandIn rule. The dashboard pager and its grids, the drawer's
 * feature and event lists, the notification centre and the powered-by entry are read back through
 * small helpers. Those helpers inflate adapter rows directly instead of reading laid-out views.
 * Most checks wait on a condition with waitFor before asserting, since the content depends on
 * fetched data. Several tests first change the server through notify, config or stop, then open or
 * refresh the screen to see the effect.
 */
package com.brivivel.android.app.activities;

import static com.brivivel.android.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.guide.FeatureListFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The guide's jobs from MainActivity's start: join DevCon 2027, then the dashboard, the menu and
 * the notification centre, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideScreenTest {

    /**
     * Its server field is the BackendServer that tests modify before or while the guide is open.
     */
    @Rule
    public final Screens.StandIn standIn = new Screens.StandIn();

    /**
     * Builds each row afresh through the adapter's getView with no recycled view, so it reads
     * every entry, including rows not laid out on screen. It collects the text of each row's
     * R.id.name view, so every row must hold a TextView with that id.
     */
    static List<String> names(AbsListView list) {
        final ListAdapter adapter = list.getAdapter();
        final List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    /**
     * Returns null until a dashboard page holding a grid is inflated, which is why callers check
     * for null before asking for the adapter. With several pages, findViewById returns the first
     * grid_view it meets in the hierarchy.
     */
    static AbsListView grid(GuideActivity guide) {
        return (AbsListView) guide.findViewById(R.id.grid_view);
    }

    static AbsListView menu(GuideActivity guide) {
        return (AbsListView) guide.findViewById(R.id.menu_features);
    }

    /**
     * The fragment in content_frame tells which screen the guide currently shows.
     */
    Fragment content(GuideActivity guide) {
        return guide.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void dashboardShowsTheFeaturesByPriority() {
        final GuideActivity guide = Screens.openGuide();
        waitFor(() -> grid(guide) != null && grid(guide).getAdapter() != null);
        assertTrue(content(guide) instanceof GuideDashboardFragment);
        // The first page holds nine features in priority order. The two others are on the second
        // page, which the next test reads.
        assertEquals(Arrays.asList("Schedule", "Speakers", "Exhibitors", "Sponsors", "Venue", "About", "Travel",
                "News", "Staff"), names(grid(guide)));
        assertEquals(2, ((ViewPager) guide.findViewById(R.id.guide_dashboard)).getAdapter().getCount());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.guide_dashboard_cpi).getVisibility());

        // a feature's screen has its own title, and the dashboard the event's again
        Screens.openFeature(guide, "Speakers");
        assertEquals("Speakers", String.valueOf(guide.getSupportActionBar().getTitle()));
        // The dashboard must be back and resumed before its title is read, since the event's title
        // is set again on return.
        guide.onBackPressed();
        waitFor(() -> content(guide) instanceof GuideDashboardFragment && content(guide).isResumed());
        assertEquals("DevCon 2027", String.valueOf(guide.getSupportActionBar().getTitle()));
    }

    @Test
    public void dashboardPagesShowTheFeaturesThatTheyCount() {
        final GuideActivity guide = Screens.openGuide();
        final ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_dashboard);
        waitFor(() -> grid(guide) != null && grid(guide).getAdapter() != null);
        // Jumping without animation leaves no scroll to settle before the page is read.
        pager.setCurrentItem(1, false);
        // The second page's fragment view is searched for its own grid, because grid() would find
        // the first page's grid.
        final View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        waitFor(() -> ((AbsListView) page.findViewById(R.id.grid_view)).getAdapter() != null);
        assertEquals(Arrays.asList("Companies", "Code of conduct"), names((AbsListView) page.findViewById(R.id.grid_view)));
    }

    @Test
    public void externalFeatureOpensTheBrowser() {
        final GuideActivity guide = Screens.openGuide();
        waitFor(() -> grid(guide) != null && grid(guide).getAdapter() != null);
        // indexOf turns the label into its position, 6 here, so the click does not depend on a
        // fixed index. The view argument is null and the id is 0.
        grid(guide).performItemClick(null, names(grid(guide)).indexOf("Travel"), 0);

        // Under Robolectric the browser is not launched; the intent the guide started is recorded
        // and read back here.
        final Intent browser = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://devcon.example/travel", browser.getDataString());
    }

    @Test
    public void menuListsTheFeaturesAndThePeople() {
        final GuideActivity guide = Screens.openGuide();
        // Twelve entries: the nine features of the first dashboard page, the two of the second,
        // and the People entry last.
        waitFor(() -> menu(guide).getAdapter().getCount() == 12);
        assertEquals(Arrays.asList("Schedule", "Speakers", "Exhibitors", "Sponsors", "Venue", "About", "Travel",
                "News", "Staff", "Companies", "Code of conduct", guide.getString(R.string.people)), names(menu(guide)));

        // a feature whose screen the app lacks says so and stays on the dashboard
        menu(guide).performItemClick(null, names(menu(guide)).indexOf("Staff"), 0);
        assertTrue(content(guide) instanceof GuideDashboardFragment);
    }

    @Test
    public void menuScrollsAsAListAndMarksTheFeatureOnShow() {
        final GuideActivity guide = Screens.openGuide();
        waitFor(() -> menu(guide).getAdapter().getCount() == 12);
        // every row is laid out in the drawer, which scrolls down to the entries below them
        waitFor(() -> menu(guide).getLastVisiblePosition() == 11);
        // canScrollVertically(1) asks whether the drawer's ScrollView can still move further down.
        assertTrue(Screens.find(guide.findViewById(R.id.left_menu_frame), ScrollView.class).canScrollVertically(1));

        // No row is activated while the dashboard shows.
        assertEquals(-1, marked(guide));
        // Position 1 is Speakers; once its list screen is open, that row is the activated one.
        menu(guide).performItemClick(null, 1, 0);
        waitFor(() -> content(guide) instanceof FeatureListFragment);
        assertEquals(1, marked(guide));
        // Going back to the start screen clears the mark, so marked returns -1 again.
        guide.onStartFragmentClick();
        assertEquals(-1, marked(guide));
    }

    /**
     * Inflates each menu row afresh and returns the first position whose view is activated, or -1
     * if none is. Because rows are built new, it reads the adapter's current state rather than
     * what is laid out.
     */
    static int marked(GuideActivity guide) {
        for (int i = 0; i < menu(guide).getCount(); i++) {
            if (menu(guide).getAdapter().getView(i, null, menu(guide)).isActivated()) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void leavingTheEventReturnsToTheEvents() {
        final GuideActivity guide = Screens.openGuide();
        final AbsListView events = (AbsListView) guide.findViewById(R.id.menu_events);
        // The guide's event list holds the one joined event.
        waitFor(() -> events.getAdapter().getCount() == 1);
        // The checkout view opens a confirmation dialog, and its positive button leaves the event
        // and finishes the guide.
        events.getAdapter().getView(0, null, events).findViewById(R.id.checkout_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(guide::isFinishing);

        final Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The restart intent carries no EXTRA_EVENT_ID.
        assertEquals(null, main.getStringExtra(BaseAppActivity.EXTRA_EVENT_ID));

        // the event is left: its card offers to join it again
        final MainActivity start = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Screens.openCard(start, "DevCon 2027");
        // The button's label is read only once the button has a click listener, which is taken as
        // the card being filled in.
        waitFor(() -> start.findViewById(R.id.check_in_button).hasOnClickListeners());
        assertEquals("Join", ((TextView) start.findViewById(R.id.check_in_button)).getText().toString());
    }

    @Test
    public void notificationCentreListsAndRefreshes() throws Exception {
        final GuideActivity guide = Screens.openGuide();
        // A RoboMenuItem with the action id is passed as if the toolbar item had been tapped.
        guide.onOptionsItemSelected(new RoboMenuItem(R.id.action_notifications));
        // The server starts with four notifications for the event, the newest at position 0.
        final AbsListView list = waitForNotifications(guide, 4);
        assertEquals("The party starts at 19:00 in the Lab.", text(list, 0));

        // The new notification is listed only after the pull to refresh, at the top, making five.
        standIn.server.notify("devcon27", "Doors close at 18:00.");
        Screens.pullToRefresh(guide);
        waitFor(() -> list.getAdapter().getCount() == 5);
        assertEquals("Doors close at 18:00.", text(list, 0));

        // a tap clears the notification
        list.performItemClick(null, 0, 0);
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("The party starts at 19:00 in the Lab.", text(list, 0));
    }

    @Test
    public void notificationCentreLoadsTheNextPageAtItsEnd() throws Exception {
        // Together with the 4 notifications the server starts with, these 22 make 26. The first
        // page shows 20, and reaching the end loads the other 6.
        for (int i = 0; i < 22; i++) {
            standIn.server.notify("devcon27", "Note " + i);
        }
        final GuideActivity guide = Screens.openGuide();
        guide.onOptionsItemSelected(new RoboMenuItem(R.id.action_notifications));
        final AbsListView list = waitForNotifications(guide, 20);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getCount() == 26);

        // 24 sent between two pulls to refresh
        for (int i = 0; i < 24; i++) {
            standIn.server.notify("devcon27", "Later " + i);
        }
        // The refresh brings 20 of the 24 on top of the 26 already held, making 46. Reaching the
        // end again loads the last 4, making 50.
        Screens.pullToRefresh(guide);
        waitFor(() -> list.getAdapter().getCount() == 46);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getCount() == 50);
    }

    /**
     * setSelection moves to the last row, and the wait ensures that row is laid out. The list's
     * own scroll listener is then called with SCROLL_STATE_IDLE, as a finished scroll would call
     * it; that call is what the tests rely on to load the next page.
     */
    static void scrollToEnd(AbsListView list) {
        list.setSelection(list.getCount() - 1);
        waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void poweredByShowsTheUsersBadgeName() {
        final GuideActivity guide = Screens.openGuide();
        // Completing the profile makes the powered-by entry visible. Its click shows the badge
        // name, built from the first and last names joined by a space.
        Screens.completeProfile(guide, "Ada", "Lovelace");
        waitFor(() -> guide.findViewById(R.id.menu_powered_by).getVisibility() == View.VISIBLE);
        guide.findViewById(R.id.menu_powered_by).performClick();
        waitFor(() -> guide.findViewById(R.id.badge_name) != null && guide.findViewById(R.id.badge_name).isShown()
                && ((TextView) guide.findViewById(R.id.badge_name)).getText().toString().equals("Ada Lovelace"));
    }

    @Test
    public void configWithoutFeaturesShowsAnEmptyDashboardAndMenu() {
        // Removing "features" from the event's config before the guide opens leaves the menu with
        // only the People entry and the pager with no pages.
        standIn.server.config("devcon27").remove("features");
        final GuideActivity guide = Screens.openGuide();
        waitFor(() -> menu(guide).getAdapter().getCount() == 1);
        assertEquals(Arrays.asList(guide.getString(R.string.people)), names(menu(guide)));
        assertEquals(0, ((ViewPager) guide.findViewById(R.id.guide_dashboard)).getAdapter().getCount());
    }

    @Test
    public void failedNotificationFetchKeepsTheListAndEndsTheRefresh() throws Exception {
        final GuideActivity guide = Screens.openGuide();
        guide.onOptionsItemSelected(new RoboMenuItem(R.id.action_notifications));
        final AbsListView list = waitForNotifications(guide, 4);

        // With the server stopped, the refresh fails. The spinner must still stop, and the four
        // rows stay.
        standIn.server.stop();
        Screens.pullToRefresh(guide);
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) guide.findViewById(R.id.swipe_refresh);
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(4, list.getAdapter().getCount());
    }

    /**
     * The notification centre is built only after the option is handled, so its swipe_refresh
     * layout is awaited first. The list is then looked up inside that layout, and its count must
     * match exactly, not merely reach the value.
     */
    static AbsListView waitForNotifications(GuideActivity guide, int count) {
        waitFor(() -> guide.findViewById(R.id.swipe_refresh) != null);
        final AbsListView list = (AbsListView) guide.findViewById(R.id.swipe_refresh).findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == count);
        return list;
    }

    /**
     * Builds the row at the position afresh and reads its R.id.text view.
     */
    static String text(AbsListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.text)).getText().toString();
    }
}
