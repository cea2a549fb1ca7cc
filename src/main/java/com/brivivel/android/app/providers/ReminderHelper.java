/*
 * Schedules or cancels a reminder alarm for each schedule briefcase that belongs to the configured
 * event. It takes the current application config and the current briefcase list once each. It
 * matches every briefcase's item id against the sessions of all schedule features, and finds the
 * time zone along the way. Briefcases without a matching session are dropped. Those that are
 * hidden, or whose reminder is 0, have their alarm cancelled; the rest get an alarm set at the
 * session's start time in that zone.
 */
package com.brivivel.android.app.providers;

import android.content.Context;
import android.util.Pair;

import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;
import com.brivivel.android.app.model.config.ConfigDetails;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.receivers.ReminderReceiver;
import com.brivivel.android.app.utils.Utils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func2;
import rx.internal.util.UtilityFunctions;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class ReminderHelper {
    HoustonProvider houstonProvider;
    BriefcaseHelper briefcaseHelper;
    Context context;
    @BriefcaseEventId
    String briefcaseEventId;
    @AppId
    String appId;

    /**
     * The returned subscription lets callers stop the lookup; the work runs on the io scheduler.
     */
    public Subscription updateReminderNotifications() {
        // looks up the session with the given id and the time zone of its schedule
        final Func2<ConfigDetails, String, Pair<Session, DateTimeZone>> combine = (details, sessionId) -> {
            for (ScheduleFeature feature : details.getFeaturesByClass(ScheduleFeature.class)) {
                // Features with no days are skipped; a day's sessions list is read without a null
                // check.
                if (feature.days != null) {
                    for (Day day : feature.days) {
                        for (Session session : day.sessions) {
                            if (session.id.equals(sessionId)) {
                                return Pair.create(session,
                                        Utils.errorSafeResult(() -> DateTimeZone.forID(feature.settings.timeZone), DateTimeZone.forID("UTC")));
                            }
                        }
                    }
                }
            }
            return null;
        };
        // first() takes only the current briefcase list, so later changes to the list do not
        // trigger more reminders.
        final Observable<ScheduleBriefcase> schedulesObs = briefcaseHelper.getBriefcaseObservable()
                .first().flatMapIterable(UtilityFunctions.identity())
                .ofType(ScheduleBriefcase.class)
                .filter(briefcase -> isBriefcaseForEvent(briefcase));

        return houstonProvider.getApplicationConfig()
                .first()
                .observeOn(Schedulers.io())
                .flatMap(config -> schedulesObs.map(briefcase ->
                        Pair.create(combine.call(config.data, briefcase.getItemId()), briefcase)))
                .filter(pair -> pair.first != null)
                .subscribe(data -> scheduleReminder(data),
                        throwable -> Timber.e(throwable, "Error while updating reminders"));
    }

    Boolean isBriefcaseForEvent(ScheduleBriefcase scheduleBriefcase) {
        return scheduleBriefcase.getEvent().equals(briefcaseEventId);
    }

    void scheduleReminder(Pair<Pair<Session, DateTimeZone>, ScheduleBriefcase> data) {
        final Session session = data.first.first;
        final DateTimeZone startTimeZone = data.first.second;

        final ScheduleBriefcase briefcase = data.second;
        // The session's start time is turned into a DateTime in the schedule's zone before the
        // alarm is set.
        final DateTime startDate = session.startTime.toDateTime(startTimeZone);

        // A reminder value of 0 means the reminder is off, so any existing alarm for this
        // briefcase id is cancelled.
        if (briefcase.isBriefcaseHidden() || briefcase.attrs.reminder == 0) {
            ReminderReceiver.cancel(context, briefcase.id);
            Timber.d("reminder canceled for session %s", briefcase.getItemId());
            return;
        }

        final String title = session.title;
        String event = null;
        // The event is passed only when it differs from appId; for the app's own schedule it stays
        // null.
        if (!appId.equals(briefcase.attrs.event)) { // not an app schedule
            event = briefcase.attrs.event;
        }

        ReminderReceiver.setAlarm(
                context, appId, event, session.id, title, startDate, briefcase.attrs.reminder
        );
        Timber.d("reminder created for session %s", briefcase.getItemId());
    }

}
