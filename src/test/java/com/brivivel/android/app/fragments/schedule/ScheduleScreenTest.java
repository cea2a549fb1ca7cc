/*
 * Exercises the guide's schedule feature: the day pages and their session lists, a session's
 * details and speakers, adding a session to my schedule with a reminder alarm, rating a session
 * and voting in its poll. It also checks how an empty day and the server's rating settings change
 * the screens. openSchedule sets the guide field, so every helper that reads guide needs it to
 * have run first, directly or through openSession. Screens outside the guide are ModalActivity
 * instances that Robolectric does not start by itself: modal takes the intent the guide started
 * and builds the activity, and openRating relies on it.
 */
package com.brivivel.android.app.fragments.schedule;

import static com.brivivel.android.app.Screens.content;
import static com.brivivel.android.app.Screens.text;
import static com.brivivel.android.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.fragments.RatingFragment;
import com.brivivel.android.app.fragments.guide.BaseDetailsFragment;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The schedule of DevCon 2027 from MainActivity's start: its days and sessions, a session, my
 * schedule and reminders, rating a session and voting in its poll.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleScreenTest {

    @Rule
    public final Screens.StandIn standIn = new Screens.StandIn();
    private GuideActivity guide;

    /**
     * Each call opens a new guide and replaces the guide field. The pager is returned only once
     * its adapter is set, because page counts, titles and fragments all come from the adapter.
     */
    ViewPager openSchedule() {
        guide = Screens.openGuide();
        final View schedule = Screens.openFeature(guide, "Schedule").getView();
        final ViewPager pager = (ViewPager) schedule.findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null);
        return pager;
    }

    static View page(ViewPager pager, int day) {
        // Switches pages without smooth scrolling so the page becomes current at once. It then
        // asks the adapter for the fragment at that position and waits until that fragment has a
        // view.
        pager.setCurrentItem(day, false);
        final Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, day);
        waitFor(() -> page.getView() != null);
        return page.getView();
    }

    /** The titles of the session rows on screen, in order. */
    static List<String> sessions(RecyclerView list) {
        final List<String> titles = new ArrayList<>();
        // Only the list's current child views are read, so rows that are not laid out are missing
        // from the result. Rows without a session_title view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            final TextView title = (TextView) list.getChildAt(i).findViewById(R.id.session_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    static View row(RecyclerView list, String title) {
        // Returns the first laid-out row whose title matches exactly. Failing with an
        // AssertionError that names the title reports a missing row directly, rather than through
        // a null pointer later.
        for (int i = 0; i < list.getChildCount(); i++) {
            final TextView name = (TextView) list.getChildAt(i).findViewById(R.id.session_title);
            if (name != null && name.getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no session " + title);
    }

    /** Opens the session of the first day from the schedule. */
    View openSession(String title) {
        final RecyclerView list = (RecyclerView) page(openSchedule(), 0).findViewById(R.id.recycler_view);
        // The first day must show all three sessions before the click, so the wanted row is laid
        // out and row() can find it.
        waitFor(() -> sessions(list).size() == 3);
        row(list, title).performClick();
        waitForSession(title);
        return content(guide).getView();
    }

    void waitForSession(String title) {
        // Matches on the session's name as well as its fragment type, because going from one
        // session to another can keep SessionFragment as the content type.
        waitFor(() -> content(guide) instanceof SessionFragment && content(guide).getView() != null
                && text(content(guide).getView(), R.id.name).equals(title));
    }

    static void clickDialogItem(int which) {
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks an entry of the latest AlertDialog's list, passing the same index as the child
        // view, the position and the id.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(which), which, which);
    }

    /** Taps the session's rating panel; a profile not completed yet is completed first. */
    ModalActivity openRating(View session) {
        // If the first modal is not the rating screen, it is handled as the profile form. The form
        // gets a first name, is saved and confirmed, and once it finishes the panel is tapped
        // again to start a second modal.
        session.findViewById(R.id.rate_panel).performClick();
        ModalActivity modal = modal();
        if (!(modalContent(modal) instanceof RatingFragment)) {
            final ModalActivity badge = modal;
            waitFor(() -> Screens.badgeLoaded(badge));
            ((EditText) badge.findViewById(R.id.badge_first_name)).setText("Ada");
            badge.findViewById(R.id.badge_save_button).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(badge::isFinishing);
            session.findViewById(R.id.rate_panel).performClick();
            modal = modal();
        }
        final ModalActivity rating = modal;
        // Also waits for the fragment's view, since callers look up rating fields on the activity
        // right away.
        waitFor(() -> modalContent(rating) instanceof RatingFragment && modalContent(rating).getView() != null);
        return rating;
    }

    ModalActivity modal() {
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // screen. The assertion fails the test if the guide started anything other than
        // ModalActivity.
        waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null);
        final Intent intent = shadowOf(guide).getNextStartedActivity();
        assertEquals(ModalActivity.class.getName(), intent.getComponent().getClassName());
        // setup drives the built activity through create, start and resume, so its fragment gets
        // attached and can be waited on.
        return Robolectric.buildActivity(ModalActivity.class, intent).setup().get();
    }

    static Fragment modalContent(ModalActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void scheduleListsItsDaysAndADaysSessionsByTime() {
        final ViewPager pager = openSchedule();
        // Two days; each page is titled with the short weekday, the day and the month.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Wed 10 Mar", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("Thu 11 Mar", pager.getAdapter().getPageTitle(1).toString());

        final RecyclerView first = (RecyclerView) page(pager, 0).findViewById(R.id.recycler_view);
        waitFor(() -> sessions(first).size() == 3);
        // The first day's three sessions appear in time order, not in the order of their titles.
        assertEquals(Arrays.asList("Opening keynote", "Kotlin for Java developers", "Reactive Android"), sessions(first));
        final RecyclerView second = (RecyclerView) page(pager, 1).findViewById(R.id.recycler_view);
        waitFor(() -> sessions(second).size() == 1);
        assertEquals("Offline first", sessions(second).get(0));
    }

    @Test
    public void sessionShowsItsDetailsAndSpeakers() {
        final View session = openSession("Opening keynote");
        // Only the start of the time text is compared: the long weekday, day and month followed by
        // a comma.
        assertTrue(text(session, R.id.session_time).startsWith("Wednesday 10 March, "));
        assertEquals("Main hall", text(session, R.id.session_place));
        assertEquals("Main stage", text(session, R.id.session_track));
        assertEquals("Where mobile is heading.", text(session, R.id.description));
        final ViewGroup speakers = (ViewGroup) session.findViewById(R.id.session_speakers);
        waitFor(() -> speakers.getChildCount() == 1);
        assertEquals("Jana Novak", text(speakers.getChildAt(0), R.id.name));

        // the speaker's details list the session, which opens it again
        speakers.getChildAt(0).performClick();
        waitFor(() -> content(guide) instanceof BaseDetailsFragment && content(guide).getView() != null);
        final RecyclerView sessions = (RecyclerView) content(guide).getView().findViewById(R.id.sessions);
        waitFor(() -> sessions.getAdapter() != null);
        // sessions() and row() read only laid-out rows, so the list is scrolled to position 2
        // first to lay out rows up to that position.
        sessions.scrollToPosition(2);
        waitFor(() -> sessions(sessions).contains("Opening keynote"));
        row(sessions, "Opening keynote").performClick();
        waitForSession("Opening keynote");
    }

    @Test
    public void addedSessionIsInMyScheduleWithItsReminder() {
        final View session = openSession("Reactive Android");
        // The star is set first. Choosing item 1 in the reminder dialog then leads to exactly one
        // scheduled alarm.
        session.findViewById(R.id.session_favorite).performClick();
        session.findViewById(R.id.session_reminder).performClick();
        clickDialogItem(1);
        final AlarmManager alarms = (AlarmManager) guide.getSystemService(Context.ALARM_SERVICE);
        waitFor(() -> shadowOf(alarms).getScheduledAlarms().size() == 1);
        // ten minutes before the start, in the schedule's time zone
        assertEquals(new DateTime(2027, 3, 10, 10, 20, DateTimeZone.forID("Europe/Prague")).getMillis(),
                shadowOf(alarms).getScheduledAlarms().get(0).getTriggerAtMs());

        // Back on the schedule pager, my schedule opens from the guide's menu and lists only the
        // session that was added.
        guide.onBackPressed();
        waitFor(() -> content(guide) instanceof SchedulePagerFragment);
        final ModalActivity modal = openMySchedule();
        final RecyclerView mine = (RecyclerView) modal.findViewById(R.id.recycler_view);
        waitFor(() -> sessions(mine).size() == 1);
        assertEquals("Reactive Android", sessions(mine).get(0));
    }

    @Test
    public void noReminderKeepsTheSessionInMySchedule() {
        final View session = openSession("Reactive Android");
        session.findViewById(R.id.session_favorite).performClick();
        session.findViewById(R.id.session_reminder).performClick();
        // After choosing item 0, the star still uses the filled drawable ic_star_fl, so the
        // session stays added without a reminder.
        clickDialogItem(0);
        final ImageView star = (ImageView) session.findViewById(R.id.session_favorite);
        assertEquals(R.drawable.ic_star_fl, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    ModalActivity openMySchedule() {
        // Opened from the guide's menu, so a schedule screen must already be showing. The modal is
        // returned only once MyScheduleFragment has a view.
        shadowOf(guide).clickMenuItem(R.id.action_my_schedule);
        final ModalActivity modal = modal();
        waitFor(() -> modalContent(modal) instanceof MyScheduleFragment && modalContent(modal).getView() != null);
        return modal;
    }

    @Test
    public void myScheduleClosesByItsCloseButton() {
        openSchedule();
        final ModalActivity modal = openMySchedule();
        // Clicking the ImageButton found in the modal's toolbar puts the modal into finishing.
        Screens.find(modal.getToolbar(), ImageButton.class).performClick();
        assertTrue(modal.isFinishing());
    }

    @Test
    public void sentRatingShowsAgainWhenReopened() {
        final View session = openSession("Opening keynote");
        final ModalActivity rating = openRating(session);
        ((RatingBar) rating.findViewById(R.id.rating_stars)).setRating(4);
        ((EditText) rating.findViewById(R.id.rating_review)).setText("Clear and short.");
        // Sending finishes the modal. The session then shows your_rating_d filled with the 4 stars
        // that were given.
        rating.findViewById(R.id.rating_send).performClick();
        waitFor(rating::isFinishing);
        waitFor(() -> text(session, R.id.your_ratingTextView).equals(guide.getString(R.string.your_rating_d, 4)));

        // Reopening loads the sent rating: the bar shows 4 again and the review text is filled in.
        final ModalActivity again = openRating(session);
        waitFor(() -> ((RatingBar) again.findViewById(R.id.rating_stars)).getRating() == 4);
        // The activity's android.R.id.content root is passed to Screens.text as the view to search
        // for the review field.
        assertEquals("Clear and short.", text(again.findViewById(android.R.id.content), R.id.rating_review));
    }

    @Test
    public void aReviewWithoutStarsCountsNotInTheAverage() {
        final View session = openSession("Opening keynote");
        final ModalActivity rating = openRating(session);
        ((EditText) rating.findViewById(R.id.rating_review)).setText("No slides.");
        rating.findViewById(R.id.rating_send).performClick();
        waitFor(rating::isFinishing);

        final ModalActivity again = openRating(session);
        // With no star rating recorded, rating_average shows no_ratings_be_first rather than a
        // figure.
        waitFor(() -> again.findViewById(R.id.rating_average).getVisibility() == View.VISIBLE);
        assertEquals(again.getString(R.string.no_ratings_be_first), text(again.findViewById(android.R.id.content), R.id.rating_average));
    }

    @Test
    public void votingInASessionPollShowsItsResult() {
        final View session = openSession("Opening keynote");
        final ViewGroup polls = (ViewGroup) session.findViewById(R.id.polls);
        waitFor(() -> polls.getChildCount() == 1);
        assertEquals("Where should mobile go next?", text(polls.getChildAt(0), R.id.poll_question));
        final ViewGroup options = (ViewGroup) polls.getChildAt(0).findViewById(R.id.poll_options);
        // Votes for the second option of the poll.
        options.getChildAt(1).performClick();

        // poll_status is searched from the root view, because it lies outside the options group.
        // With one vote cast, it reads the poll_votes plural for a count of 1.
        waitFor(() -> text(options.getChildAt(1).getRootView(), R.id.poll_status)
                .equals(guide.getResources().getQuantityString(R.plurals.poll_votes, 1, 1)));
        // One vote out of one total gives the chosen option the value 100 in poll_result.
        assertEquals(guide.getString(R.string.poll_result, "On-device AI", 100),
                ((TextView) options.getChildAt(1)).getText().toString());
    }

    @Test
    public void sessionWithoutPollsSaysSo() {
        final View session = openSession("Reactive Android");
        waitFor(() -> session.findViewById(R.id.no_content).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ViewGroup) session.findViewById(R.id.polls)).getChildCount());
    }

    @Test
    public void dayWithoutSessionsSaysSo() {
        // The server's config is edited before the guide opens, so the schedule loads the second
        // day with an empty session list.
        for (JsonNode feature : standIn.server.config("devcon27").get("features")) {
            if (feature.get("id").asText().equals("schedule")) {
                ((ObjectNode) feature.get("days").get(1)).putArray("sessions");
            }
        }
        final View day = page(openSchedule(), 1);
        waitFor(() -> day.findViewById(R.id.no_content).getVisibility() == View.VISIBLE);
        // An empty day hides the list completely and shows no_content instead.
        assertEquals(View.GONE, day.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void ratingRefusedByTheServerCanBeSentAgain() {
        final View session = openSession("Opening keynote");
        final ModalActivity rating = openRating(session);
        // Stars are switched off only after the rating screen is open, so the panel was offered
        // but the 2-star rating sent next fails.
        standIn.server.hubSettings("devcon27").with("ratings").with("session").put("stars", false);
        ((RatingBar) rating.findViewById(R.id.rating_stars)).setRating(2);
        rating.findViewById(R.id.rating_send).performClick();

        // Once the send button is enabled again, the latest dialog shows rating_not_sent and the
        // modal stays open for another try.
        waitFor(() -> rating.findViewById(R.id.rating_send).isEnabled());
        assertEquals(rating.getString(R.string.rating_not_sent),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(false, rating.isFinishing());
    }

    @Test
    public void ratingPanelIsHiddenWhenNeitherStarsNorReviewsAreAllowed() {
        // Set before the session opens: with both stars and reviews off, the session's rate panel
        // ends up GONE.
        standIn.server.hubSettings("devcon27").with("ratings").with("session").put("stars", false).put("review", false);
        final View session = openSession("Opening keynote");
        waitFor(() -> session.findViewById(R.id.rate_panel).getVisibility() == View.GONE);
    }
}
