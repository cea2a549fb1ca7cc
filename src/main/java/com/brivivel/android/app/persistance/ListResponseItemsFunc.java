/*
 * Turns a sync response into its list of items; one shared instance is used for every syncRemote
 * call.
 */
package com.brivivel.android.app.persistance;

import com.brivivel.android.app.model.briefcase.BriefcaseListResponse;
import com.brivivel.android.app.utils.Utils;

import rx.functions.Func1;

final class ListResponseItemsFunc implements Func1 {
    private static final ListResponseItemsFunc INSTANCE = new ListResponseItemsFunc();

    private ListResponseItemsFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object resp) {
        // Passes the response's items through Utils.filterNotNull before they reach the merge.
        return Utils.filterNotNull(((BriefcaseListResponse) resp).items);
    }
}
