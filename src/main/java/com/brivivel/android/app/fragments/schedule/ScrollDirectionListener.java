package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.utils.ScrollableContainer;

/**
 * Bridges scroll callbacks into a subject, so scroll direction changes can be observed as a
 * stream.
 */
final class ScrollDirectionListener implements ScrollableContainer.ScrollListener {
    private final rx.h.c_2 subject;

    private ScrollDirectionListener(rx.h.c_2 subject) {
        this.subject = subject;
    }

    public static ScrollableContainer.ScrollListener create(rx.h.c_2 subject) {
        return new ScrollDirectionListener(subject);
    }

    @Override
    public void onScroll(ScrollableContainer.Direction direction) {
        // Each scroll direction is pushed into the subject as it arrives.
        subject.a(direction);
    }
}
