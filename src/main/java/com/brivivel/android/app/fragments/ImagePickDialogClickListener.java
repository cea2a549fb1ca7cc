/*
 * Click listener for the image-picker choice dialog. It keeps the option list, a SparseArrayCompat
 * and a SocialNetworkManager captured when the dialog is built. When an option is tapped, it hands
 * all of them, plus the dialog and the tapped index, to ImagePickFragment.onPickerOptionSelected.
 */
package com.brivivel.android.app.fragments;

import android.content.DialogInterface;

import java.util.List;

final class ImagePickDialogClickListener implements DialogInterface.OnClickListener {
    private final ImagePickFragment fragment;
    /**
     * The constructor stores these references directly, so later changes to this list or the
     * SparseArrayCompat are what a click sees.
     */
    private final List list;
    private final android.support.v4.util.SparseArrayCompat callback;
    private final com.androidsocialnetworks.lib.SocialNetworkManager network;

    private ImagePickDialogClickListener(ImagePickFragment fragment, List list,
                                         android.support.v4.util.SparseArrayCompat callback,
                                         com.androidsocialnetworks.lib.SocialNetworkManager network) {
        this.fragment = fragment;
        this.list = list;
        this.callback = callback;
        this.network = network;
    }

    public static DialogInterface.OnClickListener create(ImagePickFragment fragment,
                                                         List list,
                                                         android.support.v4.util.SparseArrayCompat callback,
                                                         com.androidsocialnetworks.lib.SocialNetworkManager network) {
        return new ImagePickDialogClickListener(fragment, list, callback, network);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // i is the position of the tapped item, for example 0 for the first row, passed through
        // unchanged.
        fragment.onPickerOptionSelected(list, callback, network, dialogInterface, i);
    }
}
