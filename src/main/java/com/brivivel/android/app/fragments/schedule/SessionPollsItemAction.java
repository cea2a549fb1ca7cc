/*
 * Action1 bound to one SessionPollsFragment that casts each emitted value to QuickPollTimeLineItem
 * and passes it to the fragment's handleQuickPoll. Values of other types throw ClassCastException.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import rx.functions.Action1;

final class SessionPollsItemAction implements Action1 {
    private final SessionPollsFragment fragment;

    private SessionPollsItemAction(SessionPollsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(SessionPollsFragment fragment) {
        return new SessionPollsItemAction(fragment);
    }

    @Override
    public void call(Object quickPollTimeLineItem) {
        fragment.handleQuickPoll((QuickPollTimeLineItem) quickPollTimeLineItem);
    }
}
