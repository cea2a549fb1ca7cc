/*
 * Wraps a BaseAppFragment in an RxJava Func0 so isLaunchedFromGuide is read when the function is
 * called, not when it is created.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Func0;

final class AppFragmentSupplier implements Func0 {
    private final BaseAppFragment fragment;

    private AppFragmentSupplier(BaseAppFragment fragment) {
        this.fragment = fragment;
    }

    public static Func0 create(BaseAppFragment fragment) {
        return new AppFragmentSupplier(fragment);
    }

    @Override
    public Object call() {
        // The fragment is asked again on every call, so each call returns its current answer.
        return fragment.isLaunchedFromGuide();
    }
}
