/*
 * Dialog list listener that forwards the profiles list captured at creation, the dialog and the
 * chosen index to the fragment's onEditChoiceSelected.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.DialogInterface;

import java.util.List;

final class GeneralListClickListener implements DialogInterface.OnClickListener {
    private final GeneralSettingsFragment fragment;
    private final List profiles;

    private GeneralListClickListener(final GeneralSettingsFragment fragment, final List profiles) {
        super();
        this.fragment = fragment;
        // The list is stored by reference, so any change made to it after creation is what the
        // fragment sees when the click arrives.
        this.profiles = profiles;
    }

    public static DialogInterface.OnClickListener create(final GeneralSettingsFragment fragment, final List profiles) {
        return new GeneralListClickListener(fragment, profiles);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        fragment.onEditChoiceSelected(this.profiles, dialog, which);
    }
}
