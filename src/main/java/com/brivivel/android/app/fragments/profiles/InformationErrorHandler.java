/*
 * Stateless shared error action that casts each error to Throwable and passes it to the static
 * ProfileInformationFragment.showInformationError.
 */
package com.brivivel.android.app.fragments.profiles;

final class InformationErrorHandler implements rx.functions.Action1 {

    private InformationErrorHandler() {}

    private static final InformationErrorHandler INSTANCE = new InformationErrorHandler();

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object err) {
        ProfileInformationFragment.showInformationError((Throwable) err);
    }
}
