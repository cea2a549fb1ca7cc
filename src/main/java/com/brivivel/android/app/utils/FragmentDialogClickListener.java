/*
 * Dialog click listener that passes a Fragment, a request code, the dialog and the pressed button
 * to Utils.onFragmentDialogClick.
 */
package com.brivivel.android.app.utils;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

final class FragmentDialogClickListener implements DialogInterface.OnClickListener {

    private final Fragment fragment;
    /**
     * The request code is fixed per listener, so dialogs that need different codes need separate
     * listeners.
     */
    private final int requestCode;

    private FragmentDialogClickListener(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    public static DialogInterface.OnClickListener create(Fragment fragment, int requestCode) {
        return new FragmentDialogClickListener(fragment, requestCode);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is forwarded untouched, so Utils alone maps each button to its effect.
        Utils.onFragmentDialogClick(fragment, requestCode, dialog, which);
    }
}
