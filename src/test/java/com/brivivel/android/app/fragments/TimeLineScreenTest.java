package com.brivivel.android.app.fragments;

import static com.brivivel.android.app.Screens.content;
import static com.brivivel.android.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;
import com.brivivel.android.app.rest.RestClient;
import com.brivivel.android.app.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The timeline, opened from the guide's menu, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeLineScreenTest {

    private BackendServer server;
    private GuideActivity guide;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        RestClient.setServerUrl(server.url());
        guide = Screens.joinEvent(Robolectric.buildActivity(MainActivity.class).setup().get(), "DevCon 2027");
        guide.findViewById(R.id.menu_timeline).performClick();
        waitFor(() -> content(guide) instanceof TimeLineFragment && content(guide).getView() != null);
    }

    @After
    public void stop() {
        server.stop();
    }

    RecyclerView list() {
        return (RecyclerView) guide.findViewById(R.id.recycler_view);
    }

    /** Each row of the timeline as its adapter draws it, the header first. */
    @SuppressWarnings("unchecked")
    List<View> rows() {
        final RecyclerView.Adapter adapter = list().getAdapter();
        final List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final RecyclerView.ViewHolder holder = adapter.createViewHolder(list(), adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The texts of the posts on the timeline. */
    List<String> posts() {
        final List<String> posts = new ArrayList<>();
        for (View row : rows()) {
            final View text = row.findViewById(R.id.message_text_view);
            if (text != null) {
                posts.add(((TextView) text).getText().toString());
            }
        }
        return posts;
    }

    @Test
    public void listsThePostsAndANewPostAppears() {
        waitFor(() -> posts().size() == 2);
        assertEquals(Arrays.asList("Who is coming to the Rx workshop?", "Slides of the keynote are up in the schedule."), posts());

        Screens.completeProfile(guide, "Ana", "Lee");
        guide.findViewById(R.id.post_message_button).performClick();
        waitFor(() -> content(guide) instanceof SendMessageFragment && content(guide).getView() != null);
        ((EditText) guide.findViewById(R.id.message_edit_text)).setText("Hello DevCon");
        guide.findViewById(R.id.send_message_button).performClick();
        waitFor(() -> content(guide) instanceof TimeLineFragment && content(guide).getView() != null);
        waitFor(() -> posts().size() == 3);
        assertEquals("Hello DevCon", posts().get(0));
    }
}
