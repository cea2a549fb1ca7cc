/*
 * Stateless Func1 singleton that casts each value to PollsListResponse and returns
 * SessionPollsFragment.mapPollsListResponse of it. Because it holds no state, one instance serves
 * every stream.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.PollsListResponse;

import rx.functions.Func1;

final class PollsListResponseMapper implements Func1 {
    private static final PollsListResponseMapper INSTANCE = new PollsListResponseMapper();

    private PollsListResponseMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object pollsListResponse) {
        return SessionPollsFragment.mapPollsListResponse((PollsListResponse) pollsListResponse);
    }
}
