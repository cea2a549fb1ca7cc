/*
 * Wraps AppConfigDetails.getIconUrl in a Func0, so that the appearance.icon chain is evaluated
 * when the function is called rather than when it is built.
 */
package com.brivivel.android.app.model.config;

import rx.functions.Func0;

/**
 * Returns app icon url from AppConfigDetails config.
 */
final class AppConfigIconFunc implements Func0<String> {

    private final AppConfigDetails details;

    private AppConfigIconFunc(AppConfigDetails details) {
        this.details = details;
    }

    public static Func0<String> create(AppConfigDetails details) {
        return new AppConfigIconFunc(details);
    }

    @Override
    public String call() {
        return details.getIconUrl();
    }
}
