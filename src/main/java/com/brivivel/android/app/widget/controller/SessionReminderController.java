package com.brivivel.android.app.widget.controller;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReminderHelper;

import javax.inject.Inject;

import rx.functions.Action0;

/**
 * Adds sessions to and removes them from the user's schedule and sets their reminders, kept as
 * schedule briefcases of the briefcase event. In reminder mode (personalized schedules, whose
 * sessions are in the user's schedule anyway) the star sets a reminder instead.
 */
public class SessionReminderController {

    private final BriefcaseHelper briefcaseHelper;
    private final ReminderHelper reminderHelper;
    private final String briefcaseEventId;

    @Inject
    public SessionReminderController(BriefcaseHelper briefcaseHelper,
                                     ReminderHelper reminderHelper,
                                     @BriefcaseEventId String briefcaseEventId) {
        this.briefcaseHelper = briefcaseHelper;
        this.reminderHelper = reminderHelper;
        this.briefcaseEventId = briefcaseEventId;
    }

    /**
     * Re-reads the stored briefcases, so the answers below come from current data.
     */
    public void updateSessions() {
        briefcaseHelper.loadFromStorage();
    }

    public boolean isBookmarked(Session session) {
        return briefcaseHelper.isInMySchedule(session);
    }

    /**
     * Minutes before the start at which the reminder fires; 0 when none is set.
     */
    public int getSessionReminder(Session session) {
        // The first briefcase of the session that is not hidden wins. Hidden ones are passed over.
        for (ScheduleBriefcase briefcase : briefcaseHelper.getBriefcasesByType(ScheduleBriefcase.class)) {
            if (session.getId().equals(briefcase.attrs.session) && !briefcase.isBriefcaseHidden()) {
                return briefcase.attrs.reminder;
            }
        }
        // Also 0 when the session has no visible schedule briefcase.
        return 0;
    }

    /**
     * Shows the session's star or reminder state on a list row's button; onChanged runs after a
     * click has changed it.
     */
    public void bindBookmarkButton(Session session, ImageView button, Action0 onChanged,
                                   boolean changeWithoutConfirmation, boolean remindersOnly) {
        // Set on every bind, so the button shows whatever state it had before.
        button.setVisibility(View.VISIBLE);
        button.setImageResource(getIcon(session, remindersOnly));
        // The click reads the session's state anew, not the state at bind time.
        button.setOnClickListener(v -> onBookmarkClicked(session, v.getContext(), onChanged,
                changeWithoutConfirmation, remindersOnly));
    }

    int getIcon(Session session, boolean remindersOnly) {
        if (!remindersOnly) {
            return isBookmarked(session) ? R.drawable.ic_star_fl : R.drawable.ic_star_add_fl;
        }
        // Only 10, 30 and 60 have their own icon; any other value, 0 included, shows the add icon.
        switch (getSessionReminder(session)) {
            case 10:
                return R.drawable.ic_reminder_10_fl;
            case 30:
                return R.drawable.ic_reminder_30_fl;
            case 60:
                return R.drawable.ic_reminder_60_fl;
            default:
                return R.drawable.ic_reminder_add_fl;
        }
    }

    /**
     * In reminder mode the user picks the reminder time. Otherwise the session is added at once,
     * and removed after the user confirms, unless changeWithoutConfirmation is set.
     */
    public void onBookmarkClicked(Session session, Context context, Action0 onChanged,
                                  boolean changeWithoutConfirmation, boolean remindersOnly) {
        if (remindersOnly) {
            // widget_reminder_minutes must match widget_reminder_options in length and order, as
            // the chosen item indexes it.
            final int[] minutes = context.getResources().getIntArray(R.array.widget_reminder_minutes);
            new AlertDialog.Builder(context)
                    .setTitle(R.string.set_reminder)
                    .setItems(R.array.widget_reminder_options,
                            (dialog, which) -> save(session, minutes[which], minutes[which] > 0 || isBookmarked(session), onChanged))
                    .show();
        } else if (!isBookmarked(session)) {
            // A session added from the star gets no reminder (0).
            save(session, 0, true, onChanged);
        } else if (changeWithoutConfirmation) {
            save(session, 0, false, onChanged);
        } else {
            // Cancel saves nothing, and onChanged is not called.
            new AlertDialog.Builder(context)
                    .setMessage(R.string.remove_from_favorites)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> save(session, 0, false, onChanged))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    /**
     * A removed session is kept as a hidden briefcase; the alarms are then set again from all
     * schedule briefcases.
     */
    void save(Session session, int reminder, boolean isAdded, Action0 onChanged) {
        // Saved before the alarms are set again, so they include this change. onChanged runs last,
        // after both.
        briefcaseHelper.saveLocal(new ScheduleBriefcase(briefcaseEventId, session.getId(), reminder, isAdded));
        reminderHelper.updateReminderNotifications();
        onChanged.call();
    }
}
