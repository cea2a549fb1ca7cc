/*
 * Drives the guide's list features under Robolectric. Each test opens the guide, picks a dashboard
 * feature through open(), waits for a FeatureListFragment and then reads the RecyclerView's
 * adapter directly. Tests that need other data either edit the event config held by standIn.server
 * before open() runs, or edit it, publish it and pull to refresh. rows() binds every adapter
 * position into a fresh holder, so it reads the adapter's data even for rows that aren't laid out.
 * Clicks first need an explicit measure and layout so that the list has child views.
 */
package com.brivivel.android.app.fragments.guide;

import static com.brivivel.android.app.Screens.content;
import static com.brivivel.android.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.activities.GuideActivity;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.clans.fab.FloatingActionButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list features of the guide (speakers, exhibitors, ...) from the dashboard, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureListScreenTest {

    /**
     * Tests reach the backend through standIn.server, both to read the event config and to edit
     * and publish it.
     */
    @Rule
    public final Screens.StandIn standIn = new Screens.StandIn();
    /**
     * Set by open(); every test calls open() first because findViewById and the Screens calls read
     * this field.
     */
    private GuideActivity guide;

    /**
     * Returns the list only once the guide's content is a FeatureListFragment, so the id lookup
     * runs against that fragment's views.
     */
    RecyclerView open(String feature) {
        guide = Screens.openGuide();
        Screens.openFeature(guide, feature);
        waitFor(() -> content(guide) instanceof FeatureListFragment);
        return (RecyclerView) guide.findViewById(R.id.recycler_view);
    }

    /** The rows' texts: item names and section titles. */
    static List<String> rows(RecyclerView list) {
        final List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A new holder per position, of that position's view type, makes the result
            // independent of which children the list has laid out; nothing is attached to the
            // list.
            final RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            final TextView name = (TextView) holder.itemView.findViewById(R.id.name);
            // Item rows carry a name view and section rows don't, so a section row's root view is
            // read as its text, e.g. the group title that comes first in the Exhibitors list.
            rows.add((name != null ? name : (TextView) holder.itemView).getText().toString());
        }
        return rows;
    }

    @Test
    public void speakersListNarrowsBySearchAndOpensASpeaker() {
        final RecyclerView list = open("Speakers");
        // Items load asynchronously, so the count is awaited before the rows are compared.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Jana Novak", "Tom Berg"), rows(list));

        // The lowercase term leaves a single row, the second speaker.
        Screens.search(guide, "globex");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Tom Berg"), rows(list));

        // Laying the list out at 480 by 800 gives it child views; without this, getChildAt(0) has
        // nothing to click.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        // The details screen is matched by its bound name too, not just its fragment type, because
        // its view and data arrive after the fragment itself.
        waitFor(() -> content(guide) instanceof BaseDetailsFragment && content(guide).getView() != null
                && "Tom Berg".equals(((TextView) guide.findViewById(R.id.name)).getText().toString()));
    }

    /**
     * Native graphics mode makes the drawable actually paint into the bitmap, so the pixel read
     * below reflects the star's real colour.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDetailsScreenLeavesTheListsStarsTheirColour() {
        final RecyclerView list = open("Speakers");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        // The wait ends once the details screen's bookmark button has a label, so the list's star
        // is read after that screen has set itself up.
        waitFor(() -> guide.findViewById(R.id.menu_bookmarks) != null
                && ((FloatingActionButton) guide.findViewById(R.id.menu_bookmarks)).getLabelText() != null);

        // The star from the view Screens.bound returns for position 1 is drawn on a 24 by 24
        // bitmap, and its centre pixel (12, 12) must still be rgb(158, 158, 158).
        final Drawable star = ((ImageView) Screens.bound(list, 1).findViewById(R.id.bookmark)).getDrawable();
        final Bitmap drawn = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        star.setBounds(0, 0, 24, 24);
        star.draw(new Canvas(drawn));
        assertEquals(Color.rgb(158, 158, 158), drawn.getPixel(12, 12));
    }

    @Test
    public void groupedFeatureShowsItsItemsUnderTheirGroups() {
        // One group with one exhibitor gives two adapter rows: the section title, then its item.
        final RecyclerView list = open("Exhibitors");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Hall A", "Acme"), rows(list));
    }

    @Test
    public void stickyHeaderShowsTheGroupOfTheFirstRowAsTheListScrolls() {
        // Index 2 of the features array is taken to be Exhibitors; editing before open() means the
        // guide loads the changed config.
        final ObjectNode exhibitors = (ObjectNode) standIn.server.config("devcon27").withArray("features").get(2);
        exhibitors.withArray("groups").addObject().put("id", "hall-b").put("name", "Hall B");
        // Ten booths in a second group make the list long enough for a 300-pixel scroll to move
        // the first visible row into that group.
        for (int i = 0; i < 10; i++) {
            exhibitors.withArray("items").addObject().put("id", "x" + i).put("type", "exhibitor").put("name", "Booth " + i).put("group", "hall-b");
        }
        final RecyclerView list = open("Exhibitors");
        final View header = guide.findViewById(R.id.sticky_header_layout);
        final TextView group = (TextView) header.findViewById(R.id.header_text_view);
        // The header first has to be visible and showing the first group before the scroll changes
        // it.
        waitFor(() -> header.getVisibility() == View.VISIBLE && group.getText().toString().equals("Hall A"));
        list.scrollBy(0, 300);
        waitFor(() -> group.getText().toString().equals("Hall B"));
    }

    @Test
    public void searchAfterARefreshShowsTheRefreshedItemsOnly() throws Exception {
        final RecyclerView list = open("Speakers");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        ((ObjectNode) standIn.server.config("devcon27").withArray("features").get(1)).withArray("items").addObject()
                .put("id", "sp3").put("type", "speaker").put("name", "Ola Lind").put("company", "Globex");
        // Publishing releases the edited config, which has a third speaker at features index 1;
        // the pull to refresh then loads it, and the count becomes 3.
        standIn.server.publish("devcon27");
        Screens.pullToRefresh(guide, R.id.swipe_layout);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        final List<List<String>> shown = new ArrayList<>();
        // The observer records the rows at each full data change during the search, so any
        // intermediate list would show up as an extra entry.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.add(rows(list));
            }
        });
        Screens.search(guide, "globex");
        // No count change marks the end, so the test waits a fixed 1.5 seconds and then expects
        // exactly one change holding the two matches, the new speaker and the earlier match.
        final long settled = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(Arrays.asList(Arrays.asList("Ola Lind", "Tom Berg")), shown);
    }

    @Test
    public void featureWithoutItemsAndSearchWithoutResultsSaySo() {
        ((ObjectNode) standIn.server.config("devcon27").withArray("features").get(3)).withArray("items").removeAll();
        // Sponsors, at features index 3, had its items cleared before opening, so no_content
        // should appear.
        final RecyclerView list = open("Sponsors");
        waitFor(() -> guide.findViewById(R.id.no_content).getVisibility() == View.VISIBLE);

        Screens.search(guide, "zzz");
        // A search with no match shows empty_text instead, filled with utils_nothing_found
        // formatted with the query.
        waitFor(() -> guide.findViewById(R.id.empty_text).getVisibility() == View.VISIBLE);
        assertEquals(guide.getString(R.string.utils_nothing_found, "zzz"),
                ((TextView) guide.findViewById(R.id.empty_text)).getText().toString());
    }
}
