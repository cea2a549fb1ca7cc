/*
 * Wraps EventConfigDetails.getIconUrl in a Func0, so that the card.icon chain is evaluated when
 * the function is called rather than when it is built.
 */
package com.brivivel.android.app.model.config;

import rx.functions.Func0;

/**
 * Returns event icon url from EventConfigDetails config.
 */
final class EventConfigIconFunc implements Func0<String> {

    private final EventConfigDetails details;

    private EventConfigIconFunc(EventConfigDetails details) {
        this.details = details;
    }

    public static Func0<String> create(EventConfigDetails details) {
        return new EventConfigIconFunc(details);
    }

    @Override
    public String call() {
        return details.getIconUrl();
    }
}
