/*
 * Robolectric tests that drive GuideActivity and MainActivity by clicking their views, then check
 * toasts, dialogs, started intents and the stored briefcases. Each test starts from the guide that
 * start() opens while the standIn rule is active. Most tests first call openSpeaker, which
 * searches for a name and opens its details, and then star that entry with menu_bookmarks. To
 * reach ModalEventActivity, a test takes the next started intent from the activity's shadow and
 * builds that activity from it. Two tests stop standIn.server partway through to exercise the
 * favourites refresh without a server, and one of them restarts it on the same port.
 */
package com.brivivel.android.app.fragments.bookmarks;

import static com.brivivel.android.app.Screens.content;
import static com.brivivel.android.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.fragments.guide.BaseDetailsFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;
import com.brivivel.android.app.model.briefcase.FollowBriefcase;
import com.brivivel.android.app.server.BackendServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Starring an item of the guide and finding it in the guide's favourites, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesScreenTest {

    /**
     * Tests stop standIn.server and then set it to null or to a newly started server, so this
     * field is state shared between the rule and the test bodies.
     */
    @Rule
    public final Screens.StandIn standIn = new Screens.StandIn();
    /**
     * Reassigned before every test, so no test sees another test's activity.
     */
    private GuideActivity guide;

    @Before
    public void start() throws Exception {
        guide = Screens.openGuide();
    }

    /** Opens the speaker's details from the guide's search. */
    static void openSpeaker(GuideActivity guide, String name) {
        // The search action only appears in the toolbar menu after this click, so the next line
        // waits for it before reading its action view.
        guide.findViewById(R.id.menu_search).performClick();
        waitFor(() -> guide.getToolbar().getMenu().findItem(R.id.action_search) != null);
        ((SearchView) MenuItemCompat.getActionView(guide.getToolbar().getMenu().findItem(R.id.action_search)))
                .setQuery(name, false);
        // The list is looked up once, here, and the lambda below keeps using that same reference.
        final ListView results = (ListView) guide.findViewById(R.id.list_view);
        waitFor(() -> results != null && results.getAdapter() != null && results.getAdapter().getCount() > 1);
        // The adapter's last row is built with no view to reuse and clicked directly, so the match
        // must be the final row; with a count of 2, position 1 is clicked.
        results.getAdapter().getView(results.getAdapter().getCount() - 1, null, results).performClick();
        // Done only when a details fragment is the content and its name field shows the searched
        // name.
        waitFor(() -> content(guide) instanceof BaseDetailsFragment
                && name.equals(((TextView) guide.findViewById(R.id.name)).getText().toString()));
    }

    @Test
    public void aStarredSpeakerIsInTheFavouritesAndOpens() {
        openSpeaker(guide, "Tom Berg");
        // The bookmark button is only clicked once the floating menu is visible.
        waitFor(() -> guide.findViewById(R.id.menu_fab).getVisibility() == View.VISIBLE);
        guide.findViewById(R.id.menu_bookmarks).performClick();
        // The toast text is the first sign that the star was taken.
        assertEquals(guide.getString(R.string.added_to_favorites), ShadowToast.getTextOfLatestToast());

        guide.findViewById(R.id.menu_favorites).performClick();
        // The favourites pager must be the content and its recycler view must exist before the
        // list is read.
        waitFor(() -> content(guide) instanceof FavoritesNotesPagerFragment && content(guide).getView() != null
                && content(guide).getView().findViewById(R.id.recycler_view) != null);
        final RecyclerView list = (RecyclerView) content(guide).getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // Child 0 is a header row without a name view, so text() reads the row's own text; child 1
        // is the starred entry.
        assertEquals("Speakers", text(list, 0));
        assertEquals("Tom Berg", text(list, 1));
        // The tab counter shows a single favourite.
        assertEquals("1", ((TextView) content(guide).getView().findViewById(R.id.tab_count)).getText().toString());

        list.getChildAt(1).performClick();
        // Clicking a favourite starts a separate activity instead of changing the guide's
        // fragment, so the intent is read from the shadow.
        final Intent details = shadowOf(guide).getNextStartedActivity();
        assertEquals(ModalEventActivity.class.getName(), details.getComponent().getClassName());
        // Robolectric does not launch started activities, so the modal is built from the captured
        // intent and brought through setup().
        final ModalEventActivity modal = Robolectric.buildActivity(ModalEventActivity.class, details).setup().get();
        waitFor(() -> modal.findViewById(R.id.name) != null
                && "Tom Berg".equals(((TextView) modal.findViewById(R.id.name)).getText().toString()));
        assertTrue(modal.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof BaseDetailsFragment);
    }

    @Test
    public void favouritesByEventListTheJoinedEventAndOpenIt() {
        // Three entries are starred in turn; each pass reopens the search from the current details
        // screen.
        for (String name : new String[]{"Acme", "Jana Novak", "Tom Berg"}) {
            openSpeaker(guide, name);
            waitFor(() -> guide.findViewById(R.id.menu_fab).getVisibility() == View.VISIBLE);
            guide.findViewById(R.id.menu_bookmarks).performClick();
        }

        // A fresh MainActivity reads the favourites saved by the guide.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.favorites_button).performClick();
        waitFor(() -> main.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildCount() == 1);
        final View event = ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("DevCon 2027", ((TextView) event.findViewById(R.id.name)).getText().toString());
        // The counts string is formatted with 3 favourites and 0 notes, which matches the three
        // stars made above.
        assertEquals(main.getString(R.string.favorites_notes_counts, 3, 0),
                ((TextView) event.findViewById(R.id.counts)).getText().toString());

        event.performClick();
        final Intent favorites = shadowOf(main).getNextStartedActivity();
        assertEquals(ModalEventActivity.class.getName(), favorites.getComponent().getClassName());
        final ModalEventActivity modal = Robolectric.buildActivity(ModalEventActivity.class, favorites).setup().get();
        final RecyclerView list = (RecyclerView) modal.findViewById(R.id.recycler_view);
        // The modal's list must have five child rows before position 2 is read as the starred
        // speaker.
        waitFor(() -> list.getChildCount() == 5);
        assertEquals("Tom Berg", text(list, 2));
        list.getChildAt(2).performClick();
        // Opening a favourite from inside the modal starts another ModalEventActivity.
        assertEquals(ModalEventActivity.class.getName(), shadowOf(modal).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSyncTheServerRefusesKeepsTheLocalFavourite() throws Exception {
        openSpeaker(guide, "Tom Berg");
        waitFor(() -> guide.findViewById(R.id.menu_fab).getVisibility() == View.VISIBLE);
        guide.findViewById(R.id.menu_bookmarks).performClick();
        guide.findViewById(R.id.menu_favorites).performClick();
        waitFor(() -> content(guide) instanceof FavoritesNotesPagerFragment && content(guide).getView() != null
                && content(guide).getView().findViewById(R.id.recycler_view) != null);
        final RecyclerView list = (RecyclerView) content(guide).getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);

        // With the server stopped and the field cleared, the refresh below cannot reach the
        // backend.
        standIn.server.stop();
        standIn.server = null;
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) content(guide).getView().findViewById(R.id.swipe_layout);
        // SwipeRefreshLayout has no public call that fires its listener, and setRefreshing(true)
        // alone does not fire it, so the listener is read by reflection and called by hand.
        final Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is set first, so waiting for it to clear shows that the refresh work has
        // finished.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> !refresh.isRefreshing());

        // The failed refresh reports can_not_update_favorites in a dialog message.
        assertEquals(guide.getString(R.string.can_not_update_favorites),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The starred row stays in the list after the failed refresh.
        assertEquals("Tom Berg", text(list, 1));
        // The flags are OR-ed over every follow briefcase, so one matching, unhidden briefcase for
        // the item is enough for the assertion.
        boolean kept = false;
        for (FollowBriefcase briefcase : guide.getBriefcaseHelper().getBriefcasesByType(FollowBriefcase.class)) {
            kept |= "sp2".equals(briefcase.getItemId()) && !briefcase.isBriefcaseHidden();
        }
        assertTrue(kept);
    }

    @Test
    public void starsInARowKeepTheirRevisionsAndOneMadeOfflineSyncsOnPullToRefresh() throws Exception {
        for (String speaker : new String[]{"Tom Berg", "Jana Novak"}) {
            openSpeaker(guide, speaker);
            waitFor(() -> guide.findViewById(R.id.menu_fab).getVisibility() == View.VISIBLE);
            guide.findViewById(R.id.menu_bookmarks).performClick();
        }
        // Every stored briefcase must have a revision, which means both stars reached the server
        // before it is stopped.
        waitFor(() -> guide.getBriefcaseHelper().loadFromStorage().stream().allMatch(b -> b.rev != null));
        // The greedy pattern removes everything through the last colon of the url, so a url ending
        // in :8080 gives 8080.
        final int port = Integer.parseInt(standIn.server.url().replaceAll(".*:", ""));
        // The server is stopped but the field is kept, so the test can start a new one on the same
        // port later.
        standIn.server.stop();
        // The details of the second entry are still shown, so this click changes its star while
        // the server is down.
        guide.findViewById(R.id.menu_bookmarks).performClick();
        guide.findViewById(R.id.menu_favorites).performClick();
        waitFor(() -> content(guide) instanceof FavoritesNotesPagerFragment && content(guide).getView() != null
                && content(guide).getView().findViewById(R.id.swipe_layout) != null);
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) guide.findViewById(R.id.swipe_layout);
        // This first refresh runs with no server and is expected to finish without syncing.
        Screens.pullToRefresh(guide, R.id.swipe_layout);
        waitFor(() -> !refresh.isRefreshing());
        // Restarting on the old port keeps the address the app already uses valid.
        standIn.server = BackendServer.start(port);
        Screens.pullToRefresh(guide, R.id.swipe_layout);
        waitFor(() -> !refresh.isRefreshing());
        // After the second refresh, the change made offline has a revision too, like the two
        // earlier stars.
        assertTrue(guide.getBriefcaseHelper().loadFromStorage().stream().allMatch(b -> b.rev != null));
    }

    @Test
    public void theFavouritesShowTheirOwnToolbarInTheGuide() {
        guide.findViewById(R.id.menu_favorites).performClick();
        // The fragment must be resumed before its toolbar visibility is checked.
        waitFor(() -> content(guide) instanceof FavoritesNotesPagerFragment && content(guide).isResumed());
        assertEquals(View.VISIBLE, content(guide).getView().findViewById(R.id.toolbar).getVisibility());
        // The sibling at index 1 of content_frame's parent must be GONE, so this check depends on
        // the child order of that parent.
        assertEquals(View.GONE, ((ViewGroup) guide.findViewById(R.id.content_frame).getParent()).getChildAt(1).getVisibility());
    }

    @Test
    public void backClosesTheFeatureSelectorThenLeavesTheFavourites() {
        guide.findViewById(R.id.menu_favorites).performClick();
        // The selector is clicked only once it is enabled.
        waitFor(() -> content(guide) instanceof FavoritesNotesPagerFragment && guide.findViewById(R.id.featureBriefcaseSelector).isEnabled());
        guide.findViewById(R.id.featureBriefcaseSelector).performClick();
        frames();
        // The first back press closes the opened selector panel and leaves the favourites as the
        // content.
        guide.onBackPressed();
        frames();
        assertTrue(content(guide) instanceof FavoritesNotesPagerFragment);
        // The second back press leaves the favourites for the guide dashboard.
        guide.onBackPressed();
        waitFor(() -> content(guide) instanceof GuideDashboardFragment);
    }

    /** A second of the guide's frames, as a device draws them, so that the selector's panel settles. */
    void frames() {
        // Twenty steps of 50 ms give one second of main looper time.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Drawing the decor view onto a 1×1 bitmap runs the draw pass on each step, so work
            // driven by drawing moves forward along with the looper.
            guide.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
    }

    /**
     * position is a child index of the laid-out rows, not an adapter position. A row without a
     * name view must itself be a TextView, otherwise the cast fails.
     */
    static String text(RecyclerView list, int position) {
        final View row = list.getChildAt(position);
        final TextView name = (TextView) row.findViewById(R.id.name);
        return (name != null ? name : (TextView) row).getText().toString();
    }
}
