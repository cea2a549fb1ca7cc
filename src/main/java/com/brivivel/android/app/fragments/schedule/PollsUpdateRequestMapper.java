/*
 * Stateless Func1 singleton that casts each value to the social content adapter's UpdateRequest
 * and returns SessionPollsFragment.mapUpdateRequest of it. Values of other types throw
 * ClassCastException.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;

import rx.functions.Func1;

final class PollsUpdateRequestMapper implements Func1 {
    private static final PollsUpdateRequestMapper INSTANCE = new PollsUpdateRequestMapper();

    private PollsUpdateRequestMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object update) {
        return SessionPollsFragment.mapUpdateRequest((BaseSocialContentAdapter.UpdateRequest) update);
    }
}
