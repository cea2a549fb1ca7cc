/*
 * Rx callback that combines a Uri fixed at creation with each emitted Pair and passes both to the
 * bound fragment's handleUri.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.net.Uri;
import android.util.Pair;

final class LeftMenuUriAction implements rx.functions.Action1 {
    private final LeftMenuFragment fragment;
    /**
     * Captured once, so every emission is handled against this same Uri.
     */
    private final Uri uri;

    private LeftMenuUriAction(LeftMenuFragment leftMenuFragment, Uri uri) {
        this.fragment = leftMenuFragment;
        this.uri = uri;
    }

    public static rx.functions.Action1 create(LeftMenuFragment leftMenuFragment, Uri uri) {
        return new LeftMenuUriAction(leftMenuFragment, uri);
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        this.fragment.handleUri(this.uri, (Pair) obj);
    }
}
