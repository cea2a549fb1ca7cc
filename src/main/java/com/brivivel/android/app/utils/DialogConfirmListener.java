/*
 * Stateless shared click listener whose onClick passes the dialog and which value straight to
 * FlowUtils.handleProfileErrorCornerCase; one instance can serve any number of dialogs.
 */
package com.brivivel.android.app.utils;

import android.content.DialogInterface;

final class DialogConfirmListener implements DialogInterface.OnClickListener {
    private static final DialogConfirmListener instance = new DialogConfirmListener();

    private DialogConfirmListener() {

    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FlowUtils.handleProfileErrorCornerCase(dialog, which);
    }
}
