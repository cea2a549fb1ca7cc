/*
 * Stateless RxJava Action1 shared as a single instance; it casts its argument to Throwable and
 * hands it to LeftMenuFragment.reportError.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import rx.functions.Action1;

final class ErrorReportAction implements Action1 {

    private static final ErrorReportAction INSTANCE = new ErrorReportAction();

    private ErrorReportAction() { }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        LeftMenuFragment.reportError((Throwable) throwable);
    }
}
