/*
 * Opens features from the guide's dashboard and checks what their fragments show: the news
 * ListView and its details screen, an in-app web page, and the news screen while the server is
 * stopped and after it is restarted. Views are read through adapter getView calls and Robolectric
 * shadows, and each waitFor polls until the asynchronous loads settle.
 */
package com.brivivel.android.app.fragments.guide;

import static com.brivivel.android.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.server.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;

/**
 * The news feature's feed and an in-app web view feature, opened from the guide's dashboard of
 * DevCon 2027 against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsScreenTest {

    /**
     * Tests reach the backend through standIn.server, which the unreachable-feed test replaces
     * with a restarted server.
     */
    @Rule
    public final Screens.StandIn standIn = new Screens.StandIn();

    GuideActivity openGuide() {
        return Screens.openGuide();
    }

    static ListView newsList(Fragment news) {
        return (ListView) news.getView().findViewById(R.id.list);
    }

    /**
     * Builds a fresh row view for the position instead of reading a laid-out child, so no layout
     * pass is needed.
     */
    static String title(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void newsListsTheFeedNewestFirstAndOpensAnItem() {
        final GuideActivity guide = openGuide();
        final ListView list = newsList(Screens.openFeature(guide, "News"));
        // The feed's two items are expected in newest-first order.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Doors open at 8:00", title(list, 0));
        assertEquals("Workshop seats are open", title(list, 1));

        // The click goes to a row view built by the adapter, not to a laid-out child of the
        // ListView.
        list.getAdapter().getView(1, null, list).performClick();
        waitFor(() -> Screens.content(guide) instanceof NewsDetailsFragment && Screens.content(guide).getView() != null);
        final Fragment details = Screens.content(guide);
        assertEquals("Workshop seats are open", ((TextView) details.getView().findViewById(R.id.tv_title)).getText().toString());
        // The body is loaded as HTML data with a base URL, so the shadow's last
        // loadDataWithBaseURL call is searched for the item's markup.
        final String page = shadowOf((WebView) details.getView().findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<p>Book your seat for the <b>Reactive Android</b> lab.</p>"));
        // The action bar keeps the feature's title while the details are shown.
        assertEquals("News", guide.getSupportActionBar().getTitle());
    }

    @Test
    public void inAppWebViewShowsItsPage() {
        final GuideActivity guide = openGuide();
        final Fragment page = Screens.openFeature(guide, "Code of conduct");
        assertEquals("https://devcon.example/conduct",
                shadowOf((WebView) page.getView().findViewById(R.id.web_view)).getLastLoadedUrl());
        // No started activity means the page opened inside the guide rather than by starting
        // another activity.
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void unreachableFeedSaysSoAndAPullReadsItAgain() throws Exception {
        final GuideActivity guide = openGuide();
        // The port is kept so that a new server can later listen at the same URL the app already
        // uses.
        final int port = URI.create(standIn.server.url()).getPort();
        standIn.server.stop();
        final ListView list = newsList(Screens.openFeature(guide, "News"));
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) guide.findViewById(R.id.swipe_refresh);
        // The load has ended once refreshing stops; then the list is empty, the empty view shows
        // news_load_failed and a dialog is showing.
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(0, list.getAdapter().getCount());
        final TextView empty = (TextView) guide.findViewById(R.id.empty);
        assertEquals(guide.getString(R.string.news_load_failed), empty.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A new server on the same port replaces the rule's, and the pull to refresh reads the
        // feed again until both items arrive.
        standIn.server = BackendServer.start(port);
        Screens.pullToRefresh(guide);
        waitFor(() -> list.getAdapter().getCount() == 2);
    }
}
