package com.brivivel.android.app.utils;

import rx.functions.Func0;

/**
 * Defers AppMetadataHelper.loadMetadata until call() runs, so it can be passed as an RxJava Func0.
 */
final class MetadataCallable implements Func0 {
    private final AppMetadataHelper helper;

    private MetadataCallable(AppMetadataHelper helper) {
        this.helper = helper;
    }

    public static Func0 create(AppMetadataHelper helper) {
        return new MetadataCallable(helper);
    }

    @Override
    public Object call() {
        return helper.loadMetadata();
    }
}
