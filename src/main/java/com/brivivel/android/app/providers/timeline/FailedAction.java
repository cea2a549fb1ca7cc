package com.brivivel.android.app.providers.timeline;

import rx.functions.Action0;

/**
 * A create or edit that could not be sent: the text shown to the user and what cancel and retry
 * do.
 */
public class FailedAction {
    public final String text;
    public final Action0 cancel;
    public final Action0 retry;

    /**
     * Both actions are kept as given; this class runs neither of them.
     */
    public FailedAction(String text, Action0 cancel, Action0 retry) {
        this.text = text;
        this.cancel = cancel;
        this.retry = retry;
    }
}
