/*
 * Stateless singleton function that turns an application config into an Observable emitting each
 * entry of its data.features list; the pager fragment maps every config emission through it,
 * giving a stream of feature streams.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.Observable;
import rx.functions.Func1;

final class AppStageFeaturesMapper implements Func1 {
    private static final AppStageFeaturesMapper INSTANCE = new AppStageFeaturesMapper();

    private AppStageFeaturesMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return Observable.from(((AppStageConfig) o).data.features);
    }
}
