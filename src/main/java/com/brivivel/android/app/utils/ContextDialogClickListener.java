/*
 * Dialog button listener that hands the stored Context, the dialog and the pressed button id to
 * Utils.onNetworkDialogClick.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.content.DialogInterface;

final class ContextDialogClickListener implements DialogInterface.OnClickListener {

    private final Context context;

    private ContextDialogClickListener(Context context) {
        this.context = context;
    }

    public static DialogInterface.OnClickListener create(Context context) {
        return new ContextDialogClickListener(context);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is Android's button constant or item index, and it is passed on unchanged, so
        // Utils decides what each button does.
        Utils.onNetworkDialogClick(context, dialog, which);
    }
}
