/*
 * Rx callback that writes each emitted count into one fixed TextView through LeftMenuFragment's
 * static setCount helper.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.widget.TextView;

final class LeftMenuCountAction implements rx.functions.Action1 {
    private final TextView textView;

    private LeftMenuCountAction(TextView textView) {
        this.textView = textView;
    }

    public static rx.functions.Action1 create(TextView textView) {
        return new LeftMenuCountAction(textView);
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment.setCount(this.textView, (Integer) obj);
    }
}
