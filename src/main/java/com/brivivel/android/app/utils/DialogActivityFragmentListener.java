/*
 * Dialog click listener that remembers an activity and a fragment from creation and, on each
 * click, forwards them to FlowUtils.showSimpleDialog together with the clicked dialog.
 */
package com.brivivel.android.app.utils;

import android.content.DialogInterface;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;

final class DialogActivityFragmentListener implements DialogInterface.OnClickListener {
    private final BaseAppActivity activity;
    private final BaseAppFragment fragment;

    private DialogActivityFragmentListener(BaseAppActivity activity, BaseAppFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(BaseAppActivity activity, BaseAppFragment fragment) {
        return new DialogActivityFragmentListener(activity, fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Android supplies which as a button constant such as DialogInterface.BUTTON_POSITIVE or a
        // list index; it passes through unchanged.
        FlowUtils.showSimpleDialog(activity, fragment, dialog, which);
    }
}
