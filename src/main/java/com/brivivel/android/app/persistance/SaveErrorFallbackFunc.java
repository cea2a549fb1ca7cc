/*
 * Error fallback for the upload in uploadUnsynced: logs the failure and emits the merged list
 * anyway, so sync still completes.
 */
package com.brivivel.android.app.persistance;

import java.util.List;

import rx.functions.Func1;
import timber.log.Timber;

final class SaveErrorFallbackFunc implements Func1 {
    private final List list;

    private SaveErrorFallbackFunc(List list) {
        this.list = list;
    }

    public static Func1 create(List mergedList) {
        return new SaveErrorFallbackFunc(mergedList);
    }

    @Override
    public Object call(Object o) {
        Throwable e = (Throwable) o;
        // The list returned below was already stored before the upload began, so local data is
        // kept.
        Timber.e(e, "Can not save briefcase on server");
        return list;
    }
}
