/*
 * Keeps the user's attendee record cached under "my_attendee", and refreshes it with attendee.my.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.providers.ReactivePersistenceEngine;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Inject;

/**
 * The user's own attendee record in the current event.
 */
@AppStageScope
public class MyAttendeeDataset extends ReactiveDataset<Attendee> {

    @Inject
    public MyAttendeeDataset(ReactivePersistenceEngine engine, ObjectMapper mapper, SocialProvider socialProvider) {
        // attendee.my takes no params. The current event reaches the server only through
        // SocialProvider's X-Event header, which is left out when the provider has no event id.
        super(engine, "my_attendee", mapper.constructType(Attendee.class),
                (last, arg) -> socialProvider.attendeeMy());
    }
}
