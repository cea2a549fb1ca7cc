/*
 * Func1 that fixes one PersonalSchedulesResponse and a schedule id at creation, then for each
 * Session returns DayFragment.filterPersonalSession of the three. The same response serves every
 * session, so a new filter is needed when the response changes.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.items.Session;

import rx.functions.Func1;

final class PersonalSessionFilter implements Func1 {
    private final PersonalSchedulesResponse response;
    private final String scheduleId;

    private PersonalSessionFilter(PersonalSchedulesResponse response, String scheduleId) {
        this.response = response;
        this.scheduleId = scheduleId;
    }

    public static Func1 create(PersonalSchedulesResponse response, String scheduleId) {
        return new PersonalSessionFilter(response, scheduleId);
    }

    @Override
    public Object call(Object session) {
        return DayFragment.filterPersonalSession(response, scheduleId, (Session) session);
    }
}
