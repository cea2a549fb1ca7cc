/*
 * Stateless shared error action that casts each error to Throwable and passes it to the static
 * ProfileInformationFragment.onInformationFailure.
 */
package com.brivivel.android.app.fragments.profiles;

final class InformationFailureHandler implements rx.functions.Action1 {

    private InformationFailureHandler() {}

    private static final InformationFailureHandler INSTANCE = new InformationFailureHandler();

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object err) {
        ProfileInformationFragment.onInformationFailure((Throwable) err);
    }
}
