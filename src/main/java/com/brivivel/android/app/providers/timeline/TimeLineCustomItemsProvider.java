package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Timeline items that the app adds on its own, beside the server's content. This build has no
 * such items, so the list is empty.
 */
@AppStageScope
public class TimeLineCustomItemsProvider {

    @Inject
    public TimeLineCustomItemsProvider() {
    }

    public Observable<List<AbstractTimeLineContentItem>> customItemUpdates() {
        // Emits a single empty list, then completes, so a stream combined with it gets a value at
        // once.
        return Observable.just(Collections.<AbstractTimeLineContentItem>emptyList());
    }
}
