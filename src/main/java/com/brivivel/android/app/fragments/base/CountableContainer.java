package com.brivivel.android.app.fragments.base;

import android.content.Context;

import rx.Observable;

/**
 * A page that shows its title and the number of its items, e.g. on a tab.
 */
public interface CountableContainer {

    String getTitle(Context context);

    /**
     * Emits the number of items to show next to the title.
     */
    Observable<Integer> getCountsObservable();
}
