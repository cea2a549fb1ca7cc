/*
 * Stateless dialog click listener kept as one shared instance that passes every click to
 * Utils.dismissDialog.
 */
package com.brivivel.android.app.utils;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * The class has no fields, so a single instance can be reused by any number of dialogs.
     */
    private static final DialogClickListener INSTANCE = new DialogClickListener();

    private DialogClickListener() {}

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Utils.dismissDialog(dialog, which);
    }
}
