/*
 * Wires a floating action menu for one item or session, with a bookmark or reminder button and a
 * notes button. Each public bind method builds an action that redraws the bookmark button and a
 * click listener, then passes both to bindFavoritesAndNotesFab. That method finds the two buttons
 * by id, applies the app color, and redraws the bookmark button now and on every menu open. It
 * then calls setupNotes, whose live notes count keeps the notes button's label, icon and click
 * target current and is the Subscription the caller gets back. The four fields below must be
 * injected before any bind call.
 */
package com.brivivel.android.app.widget.controller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.Toast;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.fragments.note.NewNoteFragment;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.utils.Utils;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class GuideActionFabController {

    /**
     * Supplies label and toast strings. Like the next three fields it is set only by
     * GuideActionFabController_MembersInjector and stays null until then.
     */
    Context context;
    BookmarkController bookmarkController;
    SessionReminderController sessionReminderController;
    BriefcaseHelper briefcaseHelper;

    /**
     * Generic item variant. Unsubscribing the returned Subscription stops the notes button from
     * following note changes; the bookmark button keeps its listeners.
     */
    public Subscription bindBookmarkAndNotesButton(final Bookmarkable item,
                                                   final FloatingActionMenu fab,
                                                   final BaseAppActivity activity) {
        final int appColor = activity.getAppColor();
        final Action1<FloatingActionButton> buttonAction =
                button -> setBookmarkButtonState(item, activity, appColor, button);
        // Runs before bindFavoritesAndNotesFab first calls buttonAction, which reads isBookmarked
        // from this same controller.
        bookmarkController.updateBookmarks();
        return bindFavoritesAndNotesFab(fab, activity, buttonAction, handleBookmarkOnClick(item, fab), item.getId());
    }

    /**
     * A bookmarked item gets the filled star and the remove-from-favorites label. Otherwise it
     * gets the add-star and the add-to-favorites label. Both icons are tinted with the app color.
     */
    void setBookmarkButtonState(Bookmarkable bookmarkable,
                                BaseAppActivity activity,
                                int appColor,
                                FloatingActionButton bookmarkFab) {
        final boolean isBookmarked = bookmarkController.isBookmarked(bookmarkable);
        // mutate() gives this drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource. wrap() lets DrawableCompat tint it on older platform
        // versions.
        Drawable bookmarkedDrawable = DrawableCompat.wrap(activity.getResources().getDrawable(R.drawable.ic_star_fl).mutate());
        Drawable addBookmarkDrawable = DrawableCompat.wrap(activity.getResources().getDrawable(R.drawable.ic_star_add_fl).mutate());
        DrawableCompat.setTint(addBookmarkDrawable, appColor);
        DrawableCompat.setTint(bookmarkedDrawable, appColor);
        bookmarkFab.setImageDrawable(isBookmarked ? bookmarkedDrawable : addBookmarkDrawable);
        bookmarkFab.setLabelText(context.getString(isBookmarked ? R.string.remove_from_favorites : R.string.add_to_favorites));
    }

    private View.OnClickListener handleBookmarkOnClick(final Bookmarkable bookmarkable,
                                                       final FloatingActionMenu floatingActionMenu) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The boolean result picks the toast below: true shows added-to-favorites, false
                // shows removed-from-your-favorites.
                final boolean isAdded = bookmarkController.onBookmarkClicked(bookmarkable);
                // The menu closes with animation 100 ms after the click rather than inside the
                // click handler.
                floatingActionMenu.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        floatingActionMenu.close(true);
                    }
                }, 100);
                Toast.makeText(context, isAdded ?
                        R.string.added_to_favorites : R.string.removed_from_your_favorites, Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Session variant. With pushNotificationsOnlyFeatures the bookmark button acts as a reminder
     * button, otherwise as a star. In both cases state and clicks go through
     * sessionReminderController instead of bookmarkController.
     */
    public Subscription bindBookmarkAndNotesButton(Session s,
                                                   boolean pushNotificationsOnlyFeatures,
                                                   FloatingActionMenu floatingActionMenu,
                                                   BaseAppActivity activity) {
        final int appColor = activity.getAppColor();
        final Action1<FloatingActionButton> buttonAction =
                button -> setSessionButtonState(pushNotificationsOnlyFeatures, s, appColor, activity, button);
        // Runs before the first redraw, which reads reminder or bookmark state from this
        // controller.
        sessionReminderController.updateSessions();
        return bindFavoritesAndNotesFab(floatingActionMenu, activity, buttonAction,
                view -> handleSessionBookmarkClick(s, activity, floatingActionMenu, pushNotificationsOnlyFeatures, view),
                s.getId());
    }

    void setSessionButtonState(boolean pushNotificationsOnlyFeatures,
                               Session session,
                               int appColor,
                               BaseAppActivity activity,
                               FloatingActionButton faButton) {
        Drawable bookmarkDrawable;
        if (pushNotificationsOnlyFeatures) {
            // Values 10, 30 and 60 have their own icons, and any other value, including 0, gets
            // the add-reminder icon. The label only checks for a positive value, so 45 shows the
            // add icon with the remove-reminder label.
            int reminderTime = sessionReminderController.getSessionReminder(session);
            boolean isBookmarked = reminderTime > 0;
            if (reminderTime == 10) {
                bookmarkDrawable = context.getResources().getDrawable(R.drawable.ic_reminder_10_fl);
            } else if (reminderTime == 30) {
                bookmarkDrawable = context.getResources().getDrawable(R.drawable.ic_reminder_30_fl);
            } else if (reminderTime == 60) {
                bookmarkDrawable = context.getResources().getDrawable(R.drawable.ic_reminder_60_fl);
            } else {
                bookmarkDrawable = context.getResources().getDrawable(R.drawable.ic_reminder_add_fl);
            }
            bookmarkDrawable = DrawableCompat.wrap(bookmarkDrawable.mutate());
            DrawableCompat.setTint(bookmarkDrawable, appColor);
            faButton.setImageDrawable(bookmarkDrawable);
            faButton.setLabelText(context.getString(isBookmarked ? R.string.remove_reminder : R.string.set_reminder));
        } else {
            // Star mode repeats setBookmarkButtonState's drawing, but takes the bookmarked flag
            // from sessionReminderController.
            final boolean isBookmarked = sessionReminderController.isBookmarked(session);
            Drawable bookmarkedDrawable = DrawableCompat.wrap(activity.getResources().getDrawable(R.drawable.ic_star_fl).mutate());
            Drawable addBookmarkDrawable = DrawableCompat.wrap(activity.getResources().getDrawable(R.drawable.ic_star_add_fl).mutate());
            DrawableCompat.setTint(addBookmarkDrawable, appColor);
            DrawableCompat.setTint(bookmarkedDrawable, appColor);
            faButton.setImageDrawable(isBookmarked ? bookmarkedDrawable : addBookmarkDrawable);
            faButton.setLabelText(context.getString(isBookmarked ? R.string.remove_from_favorites : R.string.add_to_favorites));
        }
    }

    /**
     * The menu-closing callback is handed to sessionReminderController, so that controller decides
     * when, or whether, the menu closes after a click.
     */
    void handleSessionBookmarkClick(Session session,
                                    BaseAppActivity activity,
                                    FloatingActionMenu floatingActionMenu,
                                    boolean pushNotificationsOnlyFeatures,
                                    View view) {
        sessionReminderController.onBookmarkClicked(
                session,
                activity,
                () -> floatingActionMenu.postDelayed(() -> floatingActionMenu.close(true), 100),
                true,
                pushNotificationsOnlyFeatures);
    }

    /**
     * Shared by both bind overloads. The menu must contain buttons with ids menu_bookmarks and
     * menu_notes, or findViewById yields null and the first setter call on that button throws
     * NullPointerException.
     */
    private Subscription bindFavoritesAndNotesFab(final FloatingActionMenu floatingActionMenu,
                                                  BaseAppActivity activity,
                                                  Action1<FloatingActionButton> buttonAction,
                                                  View.OnClickListener onBookmarkClick,
                                                  String itemId) {
        final FloatingActionButton bookmarkFab
                = (FloatingActionButton) floatingActionMenu.findViewById(R.id.menu_bookmarks);
        final FloatingActionButton notesFab
                = (FloatingActionButton) floatingActionMenu.findViewById(R.id.menu_notes);
        // A tap outside the open menu closes it.
        floatingActionMenu.setClosedOnTouchOutside(true);
        final int appColor = activity.getAppColor();
        Utils.setFamColor(floatingActionMenu, appColor);
        // refresh the bookmark button state every time the menu opens
        floatingActionMenu.setOnMenuToggleListener(opened -> {
            // Closing the menu triggers no redraw, so while closed the button keeps the state from
            // the last open or from the initial call below.
            if (opened) {
                buttonAction.call(bookmarkFab);
            }
        });
        bookmarkFab.setOnClickListener(onBookmarkClick);
        // Draws the state once up front so the button is right before the menu is ever opened.
        buttonAction.call(bookmarkFab);
        return setupNotes(floatingActionMenu, activity, notesFab, itemId, appColor);
    }

    /**
     * Shows the no-notes state at once, then the count stream switches the button as notes appear
     * or vanish.
     */
    private Subscription setupNotes(final FloatingActionMenu floatingActionMenu,
                                    final BaseAppActivity activity,
                                    final FloatingActionButton notesFab,
                                    String itemId,
                                    int appColor) {
        // ic_note_fl is shown when notes exist and ic_message_fl when there are none, as
        // updateNotesButton's two branches show.
        Drawable addNoteDrawable = DrawableCompat.wrap(activity.getResources().getDrawable(R.drawable.ic_note_fl).mutate());
        Drawable notesDrawable = DrawableCompat.wrap(activity.getResources().getDrawable(R.drawable.ic_message_fl).mutate());
        DrawableCompat.setTint(addNoteDrawable, appColor);
        DrawableCompat.setTint(notesDrawable, appColor);
        notesFab.setLabelText(context.getString(R.string.add_note));
        notesFab.setImageDrawable(notesDrawable);
        // This listener only holds until the first count arrives; each updateNotesButton call
        // replaces it.
        notesFab.setOnClickListener(v -> {
            activity.switchContent(NewNoteFragment.newInstanceCreateNote(itemId));
            // close(false) closes without animation, unlike the bookmark click.
            floatingActionMenu.postDelayed(() -> floatingActionMenu.close(false), 100);
        });
        // counts the visible notes attached to this item
        return briefcaseHelper.getBriefcaseObservable()
                .flatMap(briefcases -> Observable.from(briefcases)
                        .ofType(NoteBriefcase.class)
                        .filter(briefcase -> !briefcase.isBriefcaseHidden() && itemId.equals(briefcase.getItemId()))
                        .count())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noteCount -> updateNotesButton(notesFab, addNoteDrawable, activity, itemId, floatingActionMenu, notesDrawable, noteCount));
    }

    /**
     * Runs on the main thread once per briefcase list, since count emits a single total for each
     * list. With 3 notes the label is notes_count formatted with 3, the icon is ic_note_fl and a
     * click opens NotesFragment. With 0 it returns to the add_note label, ic_message_fl and
     * NewNoteFragment.
     */
    void updateNotesButton(FloatingActionButton notesFab,
                           Drawable addNoteDrawable,
                           BaseAppActivity activity,
                           String itemId,
                           FloatingActionMenu floatingActionMenu,
                           Drawable notesDrawable,
                           Integer noteCount) {
        if (noteCount > 0) {
            notesFab.setLabelText(context.getString(R.string.notes_count, noteCount));
            notesFab.setImageDrawable(addNoteDrawable);
            notesFab.setOnClickListener(v -> {
                activity.switchContent(NotesFragment.newInstance(activity, itemId));
                floatingActionMenu.postDelayed(() -> floatingActionMenu.close(false), 100);
            });
        } else {
            notesFab.setLabelText(context.getString(R.string.add_note));
            notesFab.setImageDrawable(notesDrawable);
            notesFab.setOnClickListener(v -> {
                activity.switchContent(NewNoteFragment.newInstanceCreateNote(itemId));
                floatingActionMenu.postDelayed(() -> floatingActionMenu.close(false), 100);
            });
        }
    }

}
