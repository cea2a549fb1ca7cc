/*
 * Action1 that passes each UpdateRequest, a type defined by the social content adapter, to the
 * timeline fragment's handleUpdateRequest.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;

final class TimeLineUpdateAction implements rx.functions.Action1<com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter.UpdateRequest> {

    private final TimeLineFragment fragment;

    private TimeLineUpdateAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<BaseSocialContentAdapter.UpdateRequest> create(TimeLineFragment fragment) {
        return new TimeLineUpdateAction(fragment);
    }

    @Override
    public void call(BaseSocialContentAdapter.UpdateRequest updateRequest) {
        // One call is made per request, in the order the requests are emitted.
        fragment.handleUpdateRequest(updateRequest);
    }
}
