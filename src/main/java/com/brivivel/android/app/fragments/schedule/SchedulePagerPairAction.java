/*
 * Action1 that binds a SchedulePagerFragment, a page-change listener and an argument Bundle, then
 * hands each emitted value with those two to the fragment's handlePair.
 */
package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Pair;

import rx.functions.Action1;

final class SchedulePagerPairAction implements Action1 {
    private final SchedulePagerFragment fragment;
    private final ViewPager.OnPageChangeListener pageListener;
    private final Bundle arguments;

    private SchedulePagerPairAction(SchedulePagerFragment fragment, ViewPager.OnPageChangeListener pageListener, Bundle arguments) {
        this.fragment = fragment;
        this.pageListener = pageListener;
        this.arguments = arguments;
    }

    public static Action1 create(SchedulePagerFragment fragment, ViewPager.OnPageChangeListener pageListener, Bundle arguments) {
        return new SchedulePagerPairAction(fragment, pageListener, arguments);
    }

    @Override
    public void call(Object pair) {
        fragment.handlePair(pageListener, arguments, (Pair) pair);
    }
}
