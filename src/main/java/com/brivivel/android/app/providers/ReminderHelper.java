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

import org.a.a.r;
import org.a.a.u;

import rx.Observable;
import rx.Subscription;
import rx.c.f_2;
import rx.internal.util.k;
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
     * Re-applies the reminder of every schedule briefcase for this event whenever the config
     * changes.
     */
    public Subscription updateReminderNotifications() {
        // looks up the session with the given id and the time zone of its schedule
        final f_2<ConfigDetails, String, Pair<Session, r>> combine = (details, sessionId) -> {
            for (ScheduleFeature feature : details.getFeaturesByClass(ScheduleFeature.class)) {
                if (feature.days != null) {
                    for (Day day : feature.days) {
                        for (Session session : day.sessions) {
                            if (session.id.equals(sessionId)) {
                                return Pair.create(session,
                                        Utils.errorSafeResult(() -> r.a(feature.settings.timeZone), r.a("UTC")));
                            }
                        }
                    }
                }
            }
            return null;
        };
        // Flattens the briefcase list and keeps only schedule briefcases of the injected event.
        final Observable<ScheduleBriefcase> schedulesObs = briefcaseHelper.getBriefcaseObservable()
                .i().h(k.b())
                .b(ScheduleBriefcase.class)
                .e(briefcase -> isBriefcaseForEvent(briefcase));

        return houstonProvider.getApplicationConfig()
                .i()
                .a(Schedulers.c())
                .g(config -> schedulesObs.j(briefcase ->
                        Pair.create(combine.a(config.data, briefcase.getItemId()), briefcase)))
                .e(pair -> pair.first != null)
                .a(data -> scheduleReminder(data),
                        throwable -> Timber.b(throwable, "Error while updating reminders"));
    }

    /**
     * Throws NullPointerException if the briefcase has no event.
     */
    Boolean isBriefcaseForEvent(ScheduleBriefcase scheduleBriefcase) {
        return scheduleBriefcase.getEvent().equals(briefcaseEventId);
    }

    void scheduleReminder(Pair<Pair<Session, r>, ScheduleBriefcase> data) {
        final Session session = data.first.first;
        final r startTimeZone = data.first.second;

        final ScheduleBriefcase briefcase = data.second;
        final u startDate = u.a(session.startTime, startTimeZone);

        // A hidden briefcase or a reminder of 0 cancels any alarm already set instead of
        // scheduling one.
        if (briefcase.isBriefcaseHidden() || briefcase.attrs.reminder == 0) {
            ReminderReceiver.cancel(context, briefcase.id);
            Timber.a("reminder canceled for session %s", briefcase.getItemId());
            return;
        }

        final String title = session.title;
        String event = null;
        // The event is passed only for schedules of another event; the app's own schedule sends
        // null.
        if (!appId.equals(briefcase.attrs.event)) { // not an app schedule
            event = briefcase.attrs.event;
        }

        ReminderReceiver.setAlarm(
                context, appId, event, session.id, title, startDate, briefcase.attrs.reminder
        );
        Timber.a("reminder created for session %s", briefcase.getItemId());
    }

}
