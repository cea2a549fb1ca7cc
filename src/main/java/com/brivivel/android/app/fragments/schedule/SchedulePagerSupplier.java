/*
 * Func0 bound to a SchedulePagerFragment that calls the fragment's loadPages each time it is
 * invoked and returns that result, so the work waits until call time.
 */
package com.brivivel.android.app.fragments.schedule;

import rx.functions.Func0;

final class SchedulePagerSupplier implements Func0 {
    private final SchedulePagerFragment fragment;

    private SchedulePagerSupplier(SchedulePagerFragment fragment) {
        this.fragment = fragment;
    }

    public static Func0 create(SchedulePagerFragment fragment) {
        return new SchedulePagerSupplier(fragment);
    }

    @Override
    public Object call() {
        return fragment.loadPages();
    }
}
