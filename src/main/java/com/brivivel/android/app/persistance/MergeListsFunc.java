/*
 * Merges the fetched server list with the stored list captured when sync() started.
 */
package com.brivivel.android.app.persistance;

import java.util.List;

import rx.functions.Func1;

final class MergeListsFunc implements Func1 {
    private final List list;

    private MergeListsFunc(List list) {
        this.list = list;
    }

    public static Func1 create(List storageBriefcaseList) {
        return new MergeListsFunc(storageBriefcaseList);
    }

    @Override
    public Object call(Object remoteBriefcases) {
        // The remote list goes first, so its order leads and it wins timestamp ties.
        return BriefcaseHelper.merge((List) remoteBriefcases, list);
    }
}
