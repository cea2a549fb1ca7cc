/*
 * Dialog button listener that freezes one social button's state at creation and, on any press,
 * forwards it with the DialogInterface and the which code to
 * ProfileContactsFragment.onDialogClick. It never branches on which, so telling positive, negative
 * or list-item presses apart is left entirely to onDialogClick. Since the flags and strings are
 * held in final fields, the dialog acts on the state as of its creation even if the fragment's
 * state changes while it is open.
 */
package com.brivivel.android.app.fragments.profiles;

import android.content.DialogInterface;

import com.brivivel.android.app.widget.ProfileSocialButton;

import rx.functions.Action0;

final class ContactsDialogClickListener implements DialogInterface.OnClickListener {
    private final ProfileContactsFragment fragment;
    private final boolean enabled;
    private final Action0 updateStateAction;
    private final String title;
    private final ProfileSocialButton button;
    private final ProfileContactsFragment.SocialButtonConfig listener;
    private final String settingUpdateUrl;
    private final boolean hideDisconnect;

    private ContactsDialogClickListener(
            ProfileContactsFragment fragment,
            boolean enabled,
            Action0 updateStateAction,
            String title,
            ProfileSocialButton button,
            ProfileContactsFragment.SocialButtonConfig listener,
            String settingUpdateUrl,
            boolean hideDisconnect) {
        this.fragment = fragment;
        this.enabled = enabled;
        this.updateStateAction = updateStateAction;
        this.title = title;
        this.button = button;
        this.listener = listener;
        this.settingUpdateUrl = settingUpdateUrl;
        this.hideDisconnect = hideDisconnect;
    }

    public static DialogInterface.OnClickListener create(
            ProfileContactsFragment fragment,
            boolean enabled,
            Action0 updateStateAction,
            String title,
            ProfileSocialButton button,
            ProfileContactsFragment.SocialButtonConfig listener,
            String settingUpdateUrl,
            boolean hideDisconnect) {
        return new ContactsDialogClickListener(
                fragment, enabled, updateStateAction, title, button,
                listener, settingUpdateUrl, hideDisconnect);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // dialog and which go last, after the seven captured values, nine arguments in all; this
        // order must match onDialogClick's parameters.
        fragment.onDialogClick(enabled, updateStateAction, title, button,
                listener, settingUpdateUrl, hideDisconnect, dialog, which);
    }

}
