/*
 * Turns scroll callbacks into an RxJava stream: each Direction reported to onScroll is emitted on
 * the given PublishSubject. Subscribers present at that moment receive it, and later ones do not.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.utils.ScrollableContainer;

import rx.subjects.PublishSubject;

final class ScrollDirectionListener implements ScrollableContainer.ScrollListener {
    private final PublishSubject subject;

    private ScrollDirectionListener(PublishSubject subject) {
        this.subject = subject;
    }

    public static ScrollableContainer.ScrollListener create(PublishSubject subject) {
        return new ScrollDirectionListener(subject);
    }

    @Override
    public void onScroll(ScrollableContainer.Direction direction) {
        subject.onNext(direction);
    }
}
