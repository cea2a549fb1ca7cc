/*
 * Reacts to a dialog being cancelled, for example by a back press when the dialog is cancelable,
 * by calling Utils.onDialogCancel with the Context captured at creation.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {

    private final Context context;

    private DialogCancelListener(Context context) {
        this.context = context;
    }

    public static DialogInterface.OnCancelListener create(Context context) {
        return new DialogCancelListener(context);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Utils.onDialogCancel(context, dialog);
    }
}
