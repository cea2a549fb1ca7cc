/*
 * Builds MainActivity and waits until its events list holds the two events from the BackendServer.
 * The tests then work the first screen: reading the list, opening an event's card, finding an
 * event by access code, joining one and answering a password prompt. enterCode opens the code
 * screen, fills its field and clicks find, and returns the field so tests can read its error. The
 * password screen is built as its own ModalActivity from the intent MainActivity started, and its
 * result is read from its shadow.
 */
package com.brivivel.android.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.brivivel.android.app.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.widget.FloatLabelEditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The first screen's jobs from MainActivity's start, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsScreenTest {

    @Rule
    public final Screens.StandIn standIn = new Screens.StandIn();
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every test starts only once both events are listed. The adapter null check covers the
        // moment before the list has one.
        waitFor(() -> list().getAdapter() != null && list().getAdapter().getCount() == 2);
    }

    ListView list() {
        return (ListView) activity.findViewById(R.id.list);
    }

    Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Builds the row afresh from the adapter, so the text is read whether or not the row is on
     * screen.
     */
    String itemText(int position) {
        return ((TextView) list().getAdapter().getView(position, null, list()).findViewById(R.id.name)).getText().toString();
    }

    FloatLabelEditText enterCode(String code) {
        activity.findViewById(R.id.enter_code_button).performClick();
        // The field and find button exist only once the code fragment's view is created, so the
        // wait checks both the fragment and its view.
        waitFor(() -> content() instanceof EventCodeFragment && content().getView() != null);
        final FloatLabelEditText field = (FloatLabelEditText) activity.findViewById(R.id.enter_code);
        field.getEditText().setText(code);
        activity.findViewById(R.id.find_event_button).performClick();
        return field;
    }

    @Test
    public void listShowsTheEvents() {
        assertEquals("Partner Workshop", itemText(0));
        assertEquals("DevCon 2027", itemText(1));
    }

    @Test
    public void cardOpensWithItsDetails() {
        Screens.openCard(activity, "DevCon 2027");
        assertEquals("Congress Centre", ((TextView) activity.findViewById(R.id.venue)).getText().toString());
        assertEquals(activity.getString(R.string.about_event), activity.getSupportActionBar().getTitle());
    }

    @Test
    public void matchingCodeOpensItsCardOverTheList() {
        enterCode("4711");
        waitFor(() -> content() instanceof EventCardFragment);
        // The code leads to the workshop's event id, read from the card fragment's eventId field.
        assertEquals("workshop27", ((EventCardFragment) content()).eventId);

        // Back pops the card and shows the list again, so the card was placed over the list.
        activity.onBackPressed();
        waitFor(() -> content() instanceof EventsListFragment);
    }

    @Test
    public void emptyAndUnknownCodesAreRefused() {
        final FloatLabelEditText field = enterCode("");
        // The empty-code error is asserted without waiting, so it must be set during the click
        // itself.
        assertEquals(activity.getString(R.string.access_code_event_is_empty), String.valueOf(field.getError()));

        // The button takes one click a frame.
        shadowOf(Looper.getMainLooper()).idle();
        field.getEditText().setText("0000");
        activity.findViewById(R.id.find_event_button).performClick();
        // For an unknown code the nothing_found error is waited for, and the code screen stays in
        // place.
        waitFor(() -> activity.getString(R.string.nothing_found).equals(String.valueOf(field.getError())));
        assertTrue(content() instanceof EventCodeFragment);
    }

    @Test
    public void joiningAnEventOpensItsGuide() {
        final GuideActivity guideActivity = Screens.joinEvent(activity, "DevCon 2027");
        waitFor(() -> "DevCon 2027".equals(String.valueOf(guideActivity.getSupportActionBar().getTitle())));
    }

    @Test
    public void protectedEventAsksForItsPassword() {
        Screens.openCard(activity, "Partner Workshop");
        // The check-in button is clicked only once it has a listener, that is, once the card is
        // filled in.
        waitFor(() -> activity.findViewById(R.id.check_in_button).hasOnClickListeners());
        activity.findViewById(R.id.check_in_button).performClick();

        // The click starts ModalActivity for the password. Its intent is taken from the shadow and
        // used to build that screen.
        final Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModalActivity.class.getName(), asked.getComponent().getClassName());
        final ModalActivity passwordScreen = Robolectric.buildActivity(ModalActivity.class, asked).setup().get();
        final FloatLabelEditText password = (FloatLabelEditText) passwordScreen.findViewById(R.id.password);

        password.getEditText().setText("1234");
        passwordScreen.findViewById(R.id.submit_button).performClick();
        // A wrong password sets the field's error at once, and the screen stays open.
        assertEquals(passwordScreen.getString(R.string.wrong_event_password), String.valueOf(password.getError()));

        password.getEditText().setText("4711");
        passwordScreen.findViewById(R.id.submit_button).performClick();
        // The right password finishes the screen with RESULT_OK.
        assertTrue(passwordScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(passwordScreen).getResultCode());
    }
}
