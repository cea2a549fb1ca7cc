/*
 * Drives the guide through the note screens, starting from a place's details. It checks when a
 * note may be saved, that a saved note is listed, opened, edited and deleted, and that a note
 * tagged with a person is grouped under People. Every test starts from the place opened in start.
 * The helpers read whatever fragment currently fills the guide's content, so each one assumes the
 * right screen is already showing or waits for it.
 */
package com.brivivel.android.app.fragments.note;

import static com.brivivel.android.app.Screens.content;
import static com.brivivel.android.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.guide.PlaceFragment;
import com.github.clans.fab.FloatingActionButton;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Writing a note on a place of the guide and finding, editing and deleting it, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesScreenTest {

    /**
     * JUnit applies a rule only through a public field, so the field must stay public and final.
     */
    @Rule
    public final Screens.StandIn standIn = new Screens.StandIn();
    private GuideActivity guide;

    @Before
    public void start() throws Exception {
        guide = Screens.openGuide();
        // Waits for the Venue list to hold two rows before clicking the second one, so the click
        // lands on a bound row rather than on an empty list.
        final RecyclerView places = (RecyclerView) Screens.openFeature(guide, "Venue").getView().findViewById(R.id.recycler_view);
        waitFor(() -> places.getChildCount() == 2);
        places.getChildAt(1).performClick();
        // Tests begin only once the place's details show and the floating menu is visible, because
        // they click its menu_notes and menu_favorites buttons straight away.
        waitFor(() -> content(guide) instanceof PlaceFragment && guide.findViewById(R.id.menu_fab).getVisibility() == View.VISIBLE);
    }

    /** The note screen, with its tag shown. */
    NewNoteFragment newNote() {
        // Waiting for tag_name as well as for the fragment ensures its views are inflated before
        // callers look up fields in them; the tests here ignore the returned fragment.
        waitFor(() -> content(guide) instanceof NewNoteFragment && content(guide).getView() != null
                && content(guide).getView().findViewById(R.id.tag_name) != null);
        return (NewNoteFragment) content(guide);
    }

    /**
     * Must be called while a NewNoteFragment already shows, because the message field is looked up
     * before any wait. It then waits for the tag to read Lab, so it only serves notes with that
     * tag. Finally it clicks menu item id 1, the same item whose enabled state canSave reads.
     */
    void write(String text) {
        final EditText message = (EditText) content(guide).getView().findViewById(R.id.message_entry);
        waitFor(() -> content(guide) instanceof NewNoteFragment && text(R.id.tag_name).equals("Lab"));
        message.setText(text);
        shadowOf(guide).clickMenuItem(1);
    }

    /**
     * Returns an empty string when the id is absent from the current screen, so waitFor conditions
     * stay false instead of throwing while screens change.
     */
    String text(int id) {
        final TextView view = (TextView) content(guide).getView().findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    boolean canSave() {
        // Asks for a menu rebuild and idles the main looper so that the posted rebuild runs before
        // item 1's enabled state is read. Without the idle, the state could date from before the
        // last text change.
        guide.supportInvalidateOptionsMenu();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return guide.getToolbar().getMenu().findItem(1).isEnabled();
    }

    @Test
    public void aNoteIsSavedOnlyWithATagAndSomeText() {
        // Opened from a place, the new note already carries the tag Lab, so only the text decides
        // whether it can be saved.
        guide.findViewById(R.id.menu_notes).performClick();
        newNote();
        final EditText message = (EditText) content(guide).getView().findViewById(R.id.message_entry);
        waitFor(() -> text(R.id.tag_name).equals("Lab"));
        assertFalse(canSave());
        // Whitespace-only text counts as empty, so saving stays disabled until real text is
        // entered.
        message.setText("   ");
        assertFalse(canSave());
        message.setText("Bring a laptop");
        assertTrue(canSave());

        // The second case starts a note from the notes tab of favorites. Such a note has no tag,
        // empty_tag is shown, and even with text the note cannot be saved.
        guide.onBackPressed();
        guide.findViewById(R.id.menu_favorites).performClick();
        waitFor(() -> content(guide) instanceof FavoritesNotesPagerFragment && content(guide).getView() != null);
        ((ViewPager) content(guide).getView().findViewById(R.id.container)).setCurrentItem(1);
        // Page 1 of the favorites pager holds new_note; the wait covers both its inflation and the
        // attaching of its click listener, since clicking earlier would do nothing.
        waitFor(() -> guide.findViewById(R.id.new_note) != null && guide.findViewById(R.id.new_note).hasOnClickListeners());
        guide.findViewById(R.id.new_note).performClick();
        waitFor(() -> content(guide) instanceof NewNoteFragment && content(guide).getView() != null);
        assertEquals(View.VISIBLE, content(guide).getView().findViewById(R.id.empty_tag).getVisibility());
        ((EditText) content(guide).getView().findViewById(R.id.message_entry)).setText("Bring a laptop");
        assertFalse(canSave());
    }

    @Test
    public void aNoteOnAPlaceIsListedOpensEditsAndDeletes() {
        guide.findViewById(R.id.menu_notes).performClick();
        newNote();
        write("Bring a laptop");

        // Saving returns to the place, whose notes button label then reads notes_count for a count
        // of 1.
        waitFor(() -> content(guide) instanceof PlaceFragment
                && guide.getString(R.string.notes_count, 1).equals(((FloatingActionButton) guide.findViewById(R.id.menu_notes)).getLabelText()));
        guide.findViewById(R.id.menu_notes).performClick();
        waitFor(() -> content(guide) instanceof NotesFragment && content(guide).getView() != null);
        final RecyclerView list = (RecyclerView) content(guide).getView().findViewById(R.id.recycler_view);
        // Two rows are expected: child 0 is a header holding the place name, and child 1 is the
        // note showing its text and tag.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Venue", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Bring a laptop", ((TextView) list.getChildAt(1).findViewById(R.id.description)).getText().toString());
        assertEquals("Lab", ((TextView) list.getChildAt(1).findViewById(R.id.tag_name)).getText().toString());

        list.getChildAt(1).performClick();
        waitFor(() -> content(guide) instanceof ViewNoteFragment && text(R.id.note_text).equals("Bring a laptop"));
        assertEquals("Lab", text(R.id.tag_name));

        // Edit reopens the note screen with the saved text filled in. Saving new text leads back
        // to the viewed note, now showing the new text.
        shadowOf(guide).clickMenuItem(R.id.action_edit_note);
        newNote();
        waitFor(() -> text(R.id.message_entry).equals("Bring a laptop"));
        write("Bring a laptop and a charger");
        waitFor(() -> content(guide) instanceof ViewNoteFragment && text(R.id.note_text).equals("Bring a laptop and a charger"));

        // Deleting the only note returns to the list, which then shows its empty view and the
        // no_notes text.
        shadowOf(guide).clickMenuItem(R.id.action_delete_note);
        waitFor(() -> content(guide) instanceof NotesFragment && content(guide).getView() != null
                && content(guide).getView().findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(guide.getString(R.string.no_notes), text(R.id.empty_text));
    }

    @Test
    public void aNoteTaggedWithAPersonIsListedUnderPeople() {
        guide.findViewById(R.id.menu_favorites).performClick();
        waitFor(() -> content(guide) instanceof FavoritesNotesPagerFragment && content(guide).getView() != null);
        ((ViewPager) content(guide).getView().findViewById(R.id.container)).setCurrentItem(1);
        waitFor(() -> guide.findViewById(R.id.new_note) != null && guide.findViewById(R.id.new_note).hasOnClickListeners());
        guide.findViewById(R.id.new_note).performClick();
        waitFor(() -> content(guide) instanceof NewNoteFragment && content(guide).getView() != null);
        // Tapping the tag area opens AddTagFragment. The search text must narrow the results to
        // one row, and clicking that row makes it the note's tag.
        content(guide).getView().findViewById(R.id.tag_container).performClick();
        waitFor(() -> content(guide) instanceof AddTagFragment && content(guide).getView() != null);
        ((EditText) content(guide).getView().findViewById(R.id.search)).setText("Tom");
        final RecyclerView tags = (RecyclerView) content(guide).getView().findViewById(R.id.recycler_view);
        waitFor(() -> tags.getChildCount() == 1);
        tags.getChildAt(0).performClick();
        waitFor(() -> content(guide) instanceof NewNoteFragment && text(R.id.tag_name).equals("Tom Berg"));
        ((EditText) content(guide).getView().findViewById(R.id.message_entry)).setText("Ask about streams");
        // Item 1 saves, as in write; write is not used here because it waits for the Lab tag.
        shadowOf(guide).clickMenuItem(1);

        waitFor(() -> content(guide) instanceof FavoritesNotesPagerFragment && guide.findViewById(R.id.description) != null);
        View note = guide.findViewById(R.id.description);
        // Climbs from the note's description view to the row that is a direct child of a
        // RecyclerView, so that list's first child can be read as the section header.
        while (!(note.getParent() instanceof RecyclerView)) {
            note = (View) note.getParent();
        }
        assertEquals("People", ((TextView) ((RecyclerView) note.getParent()).getChildAt(0)).getText().toString());
        assertEquals("Ask about streams", ((TextView) guide.findViewById(R.id.description)).getText().toString());
    }
}
