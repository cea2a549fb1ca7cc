/*
 * Captures everything ProfileContactsFragment.onContactsClick needs about one social button at the
 * moment the listener is built, and replays it on each click together with the clicked View. The
 * nine values sit in final fields, so if enabled or disconnect change later, a new listener must
 * be set on the view for clicks to see the new values. create only keeps the constructor private
 * and adds no checks, so null arguments reach the fragment unchanged.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import com.brivivel.android.app.widget.ProfileSocialButton;

import java.util.List;

import rx.functions.Action0;

final class ContactsClickListener implements View.OnClickListener {
    private final ProfileContactsFragment fragment;
    private final ProfileContactsFragment.SocialButtonConfig listener;
    private final List items;
    private final boolean enabled;
    private final Action0 connectAction;
    private final String title;
    private final ProfileSocialButton button;
    private final String familyName;
    private final boolean disconnect;

    private ContactsClickListener(
            ProfileContactsFragment fragment,
            ProfileContactsFragment.SocialButtonConfig listener,
            List items,
            boolean enabled,
            Action0 connectAction,
            String title,
            ProfileSocialButton button,
            String familyName,
            boolean disconnect) {
        this.fragment = fragment;
        this.listener = listener;
        this.items = items;
        this.enabled = enabled;
        this.connectAction = connectAction;
        this.title = title;
        this.button = button;
        this.familyName = familyName;
        this.disconnect = disconnect;
    }

    public static View.OnClickListener create(
            ProfileContactsFragment fragment,
            ProfileContactsFragment.SocialButtonConfig listener,
            List items,
            boolean enabled,
            Action0 connectAction,
            String title,
            ProfileSocialButton button,
            String familyName,
            boolean disconnect) {
        return new ContactsClickListener(
                fragment, listener, items, enabled, connectAction, title, button, familyName, disconnect);
    }

    @Override
    public void onClick(View view) {
        // The clicked View is passed last, after the eight captured values other than the
        // fragment; keep this order matched to the onContactsClick parameters when adding or
        // removing a field.
        fragment.onContactsClick(listener, items, enabled, connectAction, title, button, familyName, disconnect, view);
    }

}
