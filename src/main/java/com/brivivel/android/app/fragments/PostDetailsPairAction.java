/*
 * Action1 that takes a Pair<Attendee, HubSettings>, the same shape AttendeeSettingsPairFunc
 * builds, and passes it whole to the fragment's showBadge.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;

final class PostDetailsPairAction implements rx.functions.Action1<android.util.Pair<com.brivivel.android.app.model.attendee.Attendee, com.brivivel.android.app.model.requestademo.HubSettings>> {

    private final PostDetailsFragment fragment;

    private PostDetailsPairAction(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<Pair<Attendee, HubSettings>> create(PostDetailsFragment fragment) {
        return new PostDetailsPairAction(fragment);
    }

    @Override
    public void call(Pair<Attendee, HubSettings> attendeeHubSettingsPair) {
        // The pair is not unpacked here, so showBadge reads first as the attendee and second as
        // the hub settings.
        fragment.showBadge(attendeeHubSettingsPair);
    }
}
