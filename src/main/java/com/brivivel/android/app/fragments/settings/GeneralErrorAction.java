/*
 * Stateless Rx error callback that casts the emitted value to Throwable and passes it to the
 * static GeneralSettingsFragment.onError; one shared instance is reused.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

final class GeneralErrorAction implements Action1 {
    private static final GeneralErrorAction instance = new GeneralErrorAction();

    private GeneralErrorAction() {
        super();
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(final Object object) {
        GeneralSettingsFragment.onError(((Throwable) object));
    }
}
