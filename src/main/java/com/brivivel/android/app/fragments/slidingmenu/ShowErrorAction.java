/*
 * RxJava Action1 bound to one LeftMenuFragment; it casts its argument to Throwable and calls that
 * fragment's showErrorMessage with it.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import rx.functions.Action1;

final class ShowErrorAction implements Action1 {

    private final LeftMenuFragment fragment;

    private ShowErrorAction(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(LeftMenuFragment fragment) {
        return new ShowErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        fragment.showErrorMessage((Throwable) throwable);
    }
}
