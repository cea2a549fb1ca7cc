/*
 * Drives the guide's search screen under Robolectric. Each test opens the guide, taps the search
 * menu entry and waits for a SearchFragment with a view. It then types a query through
 * Screens.search and polls the result ListView until the answer is rendered.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import static com.brivivel.android.app.Screens.content;
import static com.brivivel.android.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.fragments.guide.BaseDetailsFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Searching the guide from its menu, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    @Rule
    public final Screens.StandIn standIn = new Screens.StandIn();
    private GuideActivity guide;

    @Before
    public void start() throws Exception {
        guide = Screens.openGuide();
        guide.findViewById(R.id.menu_search).performClick();
        // Both checks are needed: the content switches after the click, and the list is only found
        // once the fragment's view exists.
        waitFor(() -> content(guide) instanceof SearchFragment && content(guide).getView() != null);
    }

    ListView results() {
        return (ListView) guide.findViewById(R.id.list_view);
    }

    /** The texts of the result list's rows: section titles and item names. */
    List<String> rows() {
        final List<String> rows = new ArrayList<>();
        // Each pass renders every row anew with no convertView, so rows() costs one getView per
        // row on every call.
        for (int i = 0; i < results().getAdapter().getCount(); i++) {
            final View row = results().getAdapter().getView(i, null, results());
            final TextView name = (TextView) row.findViewById(R.id.name);
            // Rows without an R.id.name child, such as section titles, are read as a TextView
            // themselves.
            rows.add(name != null ? name.getText().toString() : ((TextView) row).getText().toString());
        }
        return rows;
    }

    @Test
    public void searchFindsASpeakerAndOpensIt() {
        Screens.search(guide, "berg");
        // Polls until both section titles are rendered, so the assertions never see a list still
        // being filled.
        waitFor(() -> results().getAdapter() != null && rows().contains("Speakers") && rows().contains("People"));
        assertEquals("People", rows().get(0));
        assertTrue(rows().contains("Tom Berg"));

        // lastIndexOf takes the last "Tom Berg" row, the entry below the People section's one.
        final int speaker = rows().lastIndexOf("Tom Berg");
        // Clicks a freshly built row, not the ListView's child, so only the row view's own click
        // handling can open the details.
        results().getAdapter().getView(speaker, null, results()).performClick();
        // The name check keeps the assertions off views of the screen before.
        waitFor(() -> content(guide) instanceof BaseDetailsFragment && content(guide).getView() != null
                && "Tom Berg".equals(((TextView) guide.findViewById(R.id.name)).getText().toString()));
        assertEquals("Architect Globex", ((TextView) guide.findViewById(R.id.subtitle)).getText().toString());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.sessions_title).getVisibility());
    }

    @Test
    public void searchThatFindsNothingSaysSo() {
        Screens.search(guide, "zzz");
        waitFor(() -> results().getAdapter() != null && results().getAdapter().isEmpty());
        assertEquals(guide.getString(R.string.no_results_found_for_s, "zzz"),
                ((TextView) guide.findViewById(R.id.empty_text)).getText().toString());
    }
}
