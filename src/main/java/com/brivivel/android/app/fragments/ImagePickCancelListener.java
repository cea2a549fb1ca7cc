/*
 * Dialog cancel listener that forwards the cancel event, together with the DialogInterface that
 * was cancelled, to onPickerCancelled on the captured ImagePickFragment.
 */
package com.brivivel.android.app.fragments;

import android.content.DialogInterface;

final class ImagePickCancelListener implements DialogInterface.OnCancelListener {
    private final ImagePickFragment fragment;

    private ImagePickCancelListener(ImagePickFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The dialog invokes this listener only on cancel, not on an ordinary dismiss.
     */
    public static DialogInterface.OnCancelListener create(
            ImagePickFragment fragment) {
        return new ImagePickCancelListener(fragment);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        fragment.onPickerCancelled(dialogInterface);
    }
}
