/*
 * Opens the guide and takes the user's badge id and another attendee from the first values that
 * ReactiveDataFacade emits. It then puts a ChatFragment built for those two into the guide's
 * content. Each test types into the message field and clicks the send button through send. Results
 * are read back from the RecyclerView's adapter, from its laid-out children or from the latest
 * toast.
 */
package com.brivivel.android.app.fragments;

import static com.brivivel.android.app.Screens.content;
import static com.brivivel.android.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.adapters.ChatAdapter;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.providers.ReactiveDataFacade;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A chat with another attendee of DevCon 2027, started as a profile starts it (its builder, inside
 * the guide), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {

    @Rule
    public final Screens.StandIn standIn = new Screens.StandIn();
    private GuideActivity guide;
    private RecyclerView messages;

    @Before
    public void start() throws Exception {
        guide = Screens.openGuide();
        // toBlocking().first() waits for each observable's first value, so the setup has the badge
        // and the attendee list before going on.
        final ReactiveDataFacade data = guide.getAppStageComponent().reactiveDataFacade();
        final String myBadgeId = data.getMyBadgeUpdates().toBlocking().first().id;
        Attendee jana = null;
        // The loop keeps the last attendee whose badge name matches.
        for (Attendee attendee : data.getAttendeeAllUpdates().toBlocking().first()) {
            jana = "Jana Novak".equals(attendee.badge.attrs.name) ? attendee : jana;
        }
        guide.switchContent(new ChatFragmentBuilder(myBadgeId, jana.badge).build());
        waitFor(() -> content(guide) instanceof ChatFragment && content(guide).getView() != null);
        messages = (RecyclerView) guide.findViewById(R.id.list);
    }

    void send(String text) {
        ((EditText) guide.findViewById(R.id.messageEditText)).setText(text);
        guide.findViewById(R.id.sendButton).performClick();
        // the send button takes clicks again once the main thread has run (ButterKnife's debouncing)
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sentMessageAppears() {
        send("See you at the keynote");
        final ChatAdapter adapter = (ChatAdapter) messages.getAdapter();
        // the server's copy, with its id, in place of the one being sent
        waitFor(() -> adapter.getItemCount() == 1 && adapter.getItem(0).id != null);
        assertEquals("See you at the keynote", adapter.getItem(0).entry.text);
        // A child count of 1 checks that the row was also laid out, not only held by the adapter.
        waitFor(() -> messages.getChildCount() == 1);
        assertEquals("See you at the keynote",
                ((android.widget.TextView) messages.getChildAt(0).findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void refreshOfTheEventsKeepsTheChatsTitle() {
        // the user's attendee changes with the badge, and the menu's refresh of the events brings it
        Screens.completeProfile(guide, "Ada", "Lovelace");
        // Blocking on the refresh runs it to its first result. Idling the main looper then applies
        // whatever that refresh posted before the title is read.
        guide.getAppStageComponent().reactiveDataFacade().updateEventTuplesList().toBlocking().first();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Conversation", String.valueOf(guide.getSupportActionBar().getTitle()));
    }

    @Test
    public void emptyMessageIsRefused() {
        // A message of only spaces is refused with a toast, and nothing reaches the adapter, so
        // its count stays 0.
        send("   ");
        assertEquals(guide.getString(R.string.message_is_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, messages.getAdapter().getItemCount());
    }
}
