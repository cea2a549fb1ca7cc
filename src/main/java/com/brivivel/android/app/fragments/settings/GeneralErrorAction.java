package com.brivivel.android.app.fragments.settings;

import rx.c.b_2;

/**
 * Stateless shared instance; errors go to a static handler with no fragment reference.
 */
final class GeneralErrorAction implements b_2 {
    private static final GeneralErrorAction instance = new GeneralErrorAction();

    private GeneralErrorAction() {
        super();
    }

    public static b_2 getInstance() {
        return instance;
    }

    @Override
    public void call(final Object object) {
        GeneralSettingsFragment.onError(((Throwable) object));
    }
}
