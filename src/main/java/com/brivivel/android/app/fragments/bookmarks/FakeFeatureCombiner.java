/*
 * Stateless singleton combiner used with combineLatest. It pairs a fake attendee feature with a
 * stream of app features and returns one stream of bookmarkable features.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.fake.FakeAttnedeeFeature;

import rx.Observable;

final class FakeFeatureCombiner implements rx.functions.Func2 {
    private static final FakeFeatureCombiner INSTANCE = new FakeFeatureCombiner();

    private FakeFeatureCombiner() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object first, Object second) {
        // The fake feature is emitted before the second stream's elements. ofType then drops any
        // element, of either source, that is not a BookmarkableFeature.
        return Observable.concat(Observable.just((FakeAttnedeeFeature) first), (Observable) second).ofType(BookmarkableFeature.class);
    }
}
