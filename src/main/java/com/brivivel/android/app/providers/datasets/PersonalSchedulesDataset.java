/*
 * Keeps the personal schedules response cached under "personal_schedules", and refreshes it with a
 * schedule.personal call.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.providers.ReactivePersistenceEngine;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Inject;

/**
 * The sessions of the user's personal schedules.
 */
@AppStageScope
public class PersonalSchedulesDataset extends ReactiveDataset<PersonalSchedulesResponse> {

    @Inject
    public PersonalSchedulesDataset(ReactivePersistenceEngine engine, ObjectMapper mapper, SocialProvider socialProvider) {
        // The engine reads and writes this value by the key given here. get returns null until
        // something is stored, and each update fetches the whole response again.
        super(engine, "personal_schedules", mapper.constructType(PersonalSchedulesResponse.class),
                (last, arg) -> socialProvider.personalSchedules());
    }
}
