/*
 * Stateless shared click listener that hands each click's dialog and which value to
 * FlowUtils.logout; holding no fields, the single instance works for every dialog it is set on.
 */
package com.brivivel.android.app.utils;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    private static final DialogDismissListener instance = new DialogDismissListener();

    private DialogDismissListener() {

    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FlowUtils.logout(dialog, which);
    }
}
