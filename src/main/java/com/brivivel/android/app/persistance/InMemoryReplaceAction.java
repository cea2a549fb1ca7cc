/*
 * Hands a list emitted by the upload stream to replaceAll, so it becomes the shared copy and is
 * stored.
 */
package com.brivivel.android.app.persistance;

import java.util.List;

import rx.functions.Action1;

final class InMemoryReplaceAction implements Action1 {
    private final BriefcaseHelper helper;

    private InMemoryReplaceAction(BriefcaseHelper helper) {
        this.helper = helper;
    }

    public static Action1 create(BriefcaseHelper helper) {
        return new InMemoryReplaceAction(helper);
    }

    @Override
    public void call(Object list) {
        // The cast assumes the stream emits the merged List; replaceAll takes the helper's lock.
        helper.replaceAll((List) list);
    }
}
