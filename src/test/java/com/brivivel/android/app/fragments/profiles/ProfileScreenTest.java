/*
 * Robolectric tests of the people list, attendee profiles, tags, contact buttons, the leads code
 * and the follow dialog, all driven through GuideActivity. Some tests edit the standIn server's
 * data, such as attendees or hub settings, before a screen loads it, so the app reads the changed
 * data. openProfile builds on openPeople. The view and text helpers always read from the fragment
 * that is currently the guide's content, so they follow each screen change. texts, tags and posts
 * flatten lists and layouts into strings so whole lists can be compared with equals inside wait
 * conditions.
 */
package com.brivivel.android.app.fragments.profiles;

import static com.brivivel.android.app.Screens.content;
import static com.brivivel.android.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.fragments.AttendeeFragment;
import com.brivivel.android.app.fragments.ContactScanFragment;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;
import com.brivivel.android.app.fragments.note.NewNoteFragment;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Each test gets a new guide in start(); stop() then settles the main looper before the server
 * goes down.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {

    @Rule
    public final Screens.StandIn standIn = new Screens.StandIn();
    private GuideActivity guide;

    @Before
    public void start() throws Exception {
        guide = Screens.openGuide();
    }

    @After
    public void stop() {
        // Work still queued on the main thread runs here, while the server is still up.
        shadowOf(Looper.getMainLooper()).idle();
        standIn.server.stop();
    }

    /** Opens People from the menu and waits for its rows. */
    RecyclerView openPeople() {
        final AbsListView menu = (AbsListView) guide.findViewById(R.id.menu_features);
        // The feature menu must hold its 12 entries before a position is clicked.
        waitFor(() -> menu.getAdapter().getCount() == 12);
        // The last menu entry is clicked, which with 12 entries is position 11, so People must
        // stay the final entry.
        menu.performItemClick(null, menu.getCount() - 1, 0);
        waitFor(() -> content(guide) instanceof AttendeeFragment && content(guide).getView() != null);
        final RecyclerView list = (RecyclerView) content(guide).getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Opens the person's profile from People and waits for its pages. */
    void openProfile(String name) {
        final RecyclerView list = openPeople();
        // texts() visits every adapter position, so the index of a name is its adapter position; a
        // name that is not listed gives -1.
        Screens.bound(list, texts(list).indexOf(name)).performClick();
        // Done only when the profile fragment shows the requested name.
        waitFor(() -> content(guide) instanceof AttendeeProfileFragment && view(R.id.name_text_view) != null
                && text(R.id.name_text_view).equals(name));
    }

    /** The names of the rows, section titles included. */
    static List<String> texts(RecyclerView list) {
        final List<String> texts = new ArrayList<>();
        // The loop runs over the adapter's item count, not the child views, so rows that are not
        // laid out are included too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            final View row = Screens.bound(list, i);
            // A section-title row is itself a TextView; a person row gives its name view. This is
            // why the list in the first test contains letter titles.
            texts.add(((TextView) (row instanceof TextView ? row : row.findViewById(R.id.name))).getText().toString());
        }
        return texts;
    }

    /**
     * Only valid while the current content fragment has a view; each call looks the id up again in
     * whatever fragment is current.
     */
    View view(int id) {
        return content(guide).getView().findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The texts of the tags shown in the layout. */
    static List<String> tags(View layout) {
        // Each child of the layout is a group whose first child holds the tag text.
        final List<String> tags = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) layout).getChildCount(); i++) {
            tags.add(((TextView) ((ViewGroup) ((ViewGroup) layout).getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return tags;
    }

    /** The texts of the posts on the profile, under its header. */
    List<String> posts() {
        final RecyclerView list = (RecyclerView) view(R.id.recycler_view);
        final List<String> posts = new ArrayList<>();
        // Starting at 2 skips the first two adapter positions, and rows without a message view add
        // nothing.
        for (int i = 2; i < list.getAdapter().getItemCount(); i++) {
            final View text = Screens.bound(list, i).findViewById(R.id.message_text_view);
            if (text != null) {
                posts.add(((TextView) text).getText().toString());
            }
        }
        return posts;
    }

    @Test
    public void peopleOpenAProfileWithInformationTagsContactsAndPosts() {
        assertEquals(Arrays.asList("J", "Jana Novak", "T", "Tom Berg"), texts(openPeople()));

        openProfile("Jana Novak");
        // A profile has three pages.
        assertEquals(3, ((ViewPager) view(R.id.pager)).getAdapter().getCount());
        assertEquals("Engineer", text(R.id.position_text_view));
        assertEquals("Acme", text(R.id.company_text_view));
        // Tags load after the profile's other fields, so they are waited for instead of asserted
        // at once.
        waitFor(() -> tags(view(R.id.tags_layout)).equals(Arrays.asList("Android")));
        assertEquals("Prague", text(R.id.location_text_view));
        assertEquals("Builds offline-first apps.", text(R.id.bio_text_view));
        // Once the phone button shows, the other contact buttons are already set, so they are
        // asserted directly.
        waitFor(() -> view(R.id.phone_button).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(R.id.twitter_button).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.vcard_button).getVisibility());
        assertEquals(View.GONE, view(R.id.facebook_button).getVisibility());
        waitFor(() -> posts().equals(Arrays.asList("Who is coming to the Rx workshop?")));
    }

    @Test
    public void aPostsOwnerOpensTheirProfile() {
        guide.findViewById(R.id.menu_timeline).performClick();
        waitFor(() -> content(guide) instanceof TimeLineFragment && content(guide).getView() != null);
        final RecyclerView list = (RecyclerView) view(R.id.recycler_view);
        // More than two rows must exist before the posts are searched.
        waitFor(() -> list.getAdapter().getItemCount() > 2);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            final View row = Screens.bound(list, i);
            final View text = row.findViewById(R.id.message_text_view);
            // Only the first post starting with "Slides" is used; clicking its badge opens its
            // owner's profile.
            if (text != null && ((TextView) text).getText().toString().startsWith("Slides")) {
                row.findViewById(R.id.badge_layout).performClick();
                break;
            }
        }
        waitFor(() -> content(guide) instanceof AttendeeProfileFragment && view(R.id.name_text_view) != null
                && text(R.id.name_text_view).equals("Tom Berg"));
        waitFor(() -> posts().equals(Arrays.asList("Slides of the keynote are up in the schedule.")));
    }

    @Test
    public void theMenusProfileNameOpensTheUsersOwnProfile() {
        // The user's own name has to be set before the menu can show it.
        Screens.completeProfile(guide, "Ana", "Lee");
        waitFor(() -> ((TextView) guide.findViewById(R.id.menu_profile_name)).getText().toString().equals("Ana Lee"));
        guide.findViewById(R.id.menu_profile_name).performClick();
        waitFor(() -> content(guide) instanceof AttendeeProfileFragment && view(R.id.name_text_view) != null
                && text(R.id.name_text_view).equals("Ana Lee"));
        final AttendeeProfileFragment profile = (AttendeeProfileFragment) content(guide);
        // The profile toolbar's menu item with id 1 must become visible on the user's own profile.
        waitFor(() -> profile.mToolbar.getMenu().findItem(1).isVisible());
        // On the user's own profile the message view is GONE.
        assertEquals(View.GONE, view(R.id.message_text_view).getVisibility());
    }

    @Test
    public void aTagOnAProfileListsThePeopleWithIt() {
        openProfile("Jana Novak");
        waitFor(() -> tags(view(R.id.tags_layout)).equals(Arrays.asList("Android")));
        ((ViewGroup) ((ViewGroup) view(R.id.tags_layout)).getChildAt(0)).getChildAt(0).performClick();
        // Clicking a tag replaces the profile with a filtered people list.
        waitFor(() -> content(guide) instanceof AttendeeFilteredListFragment && content(guide).getView() != null);
        final RecyclerView list = (RecyclerView) view(R.id.recycler_view);
        // Only the person who has that tag is listed.
        waitFor(() -> texts(list).equals(Arrays.asList("Jana Novak")));

        // the event's other tag lists its people instead
        waitFor(() -> tags(view(R.id.tags_layout)).equals(Arrays.asList("Android", "iOS")));
        ((ViewGroup) ((ViewGroup) view(R.id.tags_layout)).getChildAt(1)).getChildAt(0).performClick();
        // Picking the second tag refilters the same list to the other person.
        waitFor(() -> texts(list).equals(Arrays.asList("Tom Berg")));
    }

    @Test
    public void tagsWithoutTheTimeTheyWereAddedShow() {
        // The attendee at index 1 gets a new tags array in badge.attrs. Each tag has only an id
        // and a name, with no time it was added.
        final ArrayNode tags = ((ObjectNode) standIn.server.attendees("devcon27").get(1).get("badge").get("attrs")).putArray("tags");
        tags.addObject().put("id", "ios").put("name", "iOS");
        tags.addObject().put("id", "android").put("name", "Android");
        openProfile("Tom Berg");
        // The tags keep the order in which they were put into the array.
        waitFor(() -> tags(view(R.id.tags_layout)).equals(Arrays.asList("iOS", "Android")));
    }

    /**
     * The leads counter starts hidden, before any contact is added.
     */
    @Test
    public void addingAContactCountsInTheMenuLeads() {
        openProfile("Tom Berg");
        final TextView leads = (TextView) guide.findViewById(R.id.menu_leads_count);
        assertEquals(View.GONE, leads.getVisibility());
        // The bookmark button needs its click listener before the click can take effect.
        waitFor(() -> view(R.id.menu_fab).getVisibility() == View.VISIBLE && view(R.id.menu_bookmarks).hasOnClickListeners());
        view(R.id.menu_bookmarks).performClick();
        // Adding the contact shows the counter with the value 1.
        waitFor(() -> leads.getVisibility() == View.VISIBLE && leads.getText().toString().equals("1"));

        // removing the contact again
        view(R.id.menu_bookmarks).performClick();
        // A second click removes the contact, and the counter hides again.
        waitFor(() -> leads.getVisibility() == View.GONE);

        // the leads row opens the user's code for others to scan
        guide.findViewById(R.id.menu_leads).performClick();
        waitFor(() -> content(guide) instanceof ContactScanFragment && content(guide).getView() != null);
    }

    /** True once the screen's code image is set; the time moves on for Picasso's batched delivery. */
    boolean barcodeShown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return ((ImageView) view(R.id.barcode_view)).getDrawable() != null;
    }

    @Test
    public void theLeadsCodeShowsWhenTheAttendeeLoadsAfterAnEmptyOne() {
        guide.findViewById(R.id.menu_leads).performClick();
        waitFor(() -> content(guide) instanceof ContactScanFragment && content(guide).getView() != null
                && barcodeShown());
        // The reference lets the next wait tell a newly opened leads fragment from this one.
        final Fragment shown = content(guide);

        // the stored attendee is empty when the screen opens, then the loaded one arrives
        final SharedPreferences stage = RuntimeEnvironment.getApplication().getSharedPreferences("stage_demo_devcon27", 0);
        // The stored attendee is kept so it can be put back afterwards.
        final String attendee = stage.getString("my_attendee", null);
        // The text "null" is stored, not a missing key, so the reopened screen starts from an
        // empty attendee.
        stage.edit().putString("my_attendee", "null").commit();
        guide.findViewById(R.id.menu_leads).performClick();
        // Done only when a different leads fragment than the first is shown.
        waitFor(() -> content(guide) != shown && content(guide) instanceof ContactScanFragment && content(guide).getView() != null);
        // Putting the real attendee back must bring up the code on the already open screen.
        stage.edit().putString("my_attendee", attendee).commit();
        waitFor(this::barcodeShown);
    }

    @Test
    public void aProfileComesBackWithItsPagesFromANoteOnThePerson() {
        openProfile("Tom Berg");
        // The notes button needs its click listener before the click.
        waitFor(() -> view(R.id.menu_fab).getVisibility() == View.VISIBLE && view(R.id.menu_notes).hasOnClickListeners());
        view(R.id.menu_notes).performClick();
        waitFor(() -> content(guide) instanceof NewNoteFragment && content(guide).getView() != null);
        // Going back from the new note must rebuild the profile fully.
        guide.onBackPressed();
        // The pages and tags must be present again: the adapter is not null, it has three pages,
        // and the tags layout exists.
        waitFor(() -> content(guide) instanceof AttendeeProfileFragment && content(guide).getView() != null
                && ((ViewPager) view(R.id.pager)).getAdapter() != null
                && ((ViewPager) view(R.id.pager)).getAdapter().getCount() == 3 && view(R.id.tags_layout) != null);
    }

    @Test
    public void contactsOpenThePersonsPagesAndTheVCard() {
        openProfile("Tom Berg");
        // The Facebook button shows only once the profile has loaded.
        waitFor(() -> view(R.id.facebook_button).getVisibility() == View.VISIBLE);
        view(R.id.facebook_button).performClick();
        // The button opens the person's page as intent data in a started activity.
        final Intent browser = shadowOf(guide).getNextStartedActivity();
        assertEquals("https://www.facebook.com/tom.berg", browser.getDataString());

        view(R.id.vcard_button).performClick();
        final Intent vcard = shadowOf(guide).getNextStartedActivity();
        // The vCard button fills a contacts insert intent with the name and email.
        assertEquals(ContactsContract.Intents.Insert.ACTION, vcard.getAction());
        assertEquals("Tom Berg", vcard.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("tom@globex.example", vcard.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
    }

    @Test
    public void theVCardLeavesOutAWebsiteTheHubHides() {
        // The hub setting is changed before the profile loads, so the profile is built with it.
        standIn.server.hubSettings("devcon27").put("hideProfileWebsite", true);
        openProfile("Jana Novak");
        // The website button is GONE and the vCard button is visible and clickable before the
        // click.
        waitFor(() -> view(R.id.website_button).getVisibility() == View.GONE
                && view(R.id.vcard_button).getVisibility() == View.VISIBLE && view(R.id.vcard_button).hasOnClickListeners());

        view(R.id.vcard_button).performClick();
        final Intent vcard = shadowOf(guide).getNextStartedActivity();
        assertEquals("Jana Novak", vcard.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("jana@acme.example", vcard.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        // no website row (nor any other: Jana has no photo)
        assertEquals(Collections.emptyList(), vcard.getParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA));
    }

    @Test
    public void followingOnANetworkNotSignedInToSaysTheConnectionFailed() {
        // A completed profile is required before the follow action is offered.
        Screens.completeProfile(guide, "Ana", "Lee");
        openProfile("Jana Novak");
        waitFor(() -> view(R.id.twitter_button).hasOnClickListeners());
        view(R.id.twitter_button).performClick();
        // Twitter offers its actions in a list dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        final ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // "Follow" is the first option in that dialog.
        assertEquals("Follow", options.getAdapter().getItem(0));
        options.performItemClick(null, 0, 0);
        // Without a sign-in on that network, choosing to follow ends in the connection_failed
        // alert.
        waitFor(() -> alert().equals(guide.getString(R.string.connection_failed)));
    }

    @Test
    public void aProfileThatCannotBeLoadedSaysSoAndCloses() {
        final RecyclerView list = openPeople();
        // Tom left the event after the list was shown
        standIn.server.attendees("devcon27").remove(1);
        // The row for the removed person is still in the list and is clicked.
        Screens.bound(list, texts(list).indexOf("Tom Berg")).performClick();
        waitFor(() -> alert().equals(guide.getString(R.string.can_not_load_attendee_details)));
        // The failed load closes the guide after the alert.
        assertTrue(guide.isFinishing());
    }

    /**
     * Returns "" when there is no dialog, no message view, or the dialog is not showing, so waits
     * can compare against it without null checks until a message is shown.
     */
    static String alert() {
        final android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        final TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null || !dialog.isShowing() ? "" : message.getText().toString();
    }
}
