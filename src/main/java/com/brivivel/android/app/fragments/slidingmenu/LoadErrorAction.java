/*
 * Stateless RxJava Action1 shared as one instance; it casts its argument to Throwable and passes
 * it to LeftMenuFragment.showLoadError.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import rx.functions.Action1;

final class LoadErrorAction implements Action1 {

    private static final LoadErrorAction INSTANCE = new LoadErrorAction();

    private LoadErrorAction() { }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        LeftMenuFragment.showLoadError((Throwable) throwable);
    }
}
