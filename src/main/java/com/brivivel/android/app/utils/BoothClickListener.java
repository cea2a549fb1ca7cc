/*
 * Click listener that forwards a booth tap to Utils.onBoothClick together with a Parcelable, a
 * KeenHelper, the Booth and a follow-up Action1, all fixed at creation.
 */
package com.brivivel.android.app.utils;

import android.os.Parcelable;
import android.view.View;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.features.items.Booth;

import rx.functions.Action1;

final class BoothClickListener implements View.OnClickListener {

    private final Parcelable parcelable;
    private final KeenHelper keenHelper;
    private final Booth booth;
    private final Action1 action;

    /**
     * All four collaborators are stored as given, with no null checks or copies, and are shared
     * with whoever else holds them.
     */
    private BoothClickListener(Parcelable parcelable, KeenHelper keenHelper, Booth booth, Action1 action) {
        this.parcelable = parcelable;
        this.keenHelper = keenHelper;
        this.booth = booth;
        this.action = action;
    }

    public static View.OnClickListener create(Parcelable parcelable, KeenHelper keenHelper, Booth booth, Action1 action) {
        return new BoothClickListener(parcelable, keenHelper, booth, action);
    }

    @Override
    public void onClick(View view) {
        // The view is supplied per click, so one listener instance can serve several views while
        // the booth and action stay the same.
        Utils.onBoothClick(parcelable, keenHelper, booth, action, view);
    }
}
