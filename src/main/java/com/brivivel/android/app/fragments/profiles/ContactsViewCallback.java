/*
 * Deferred Action0 that holds a View and the full state of one social button, ten captured values
 * in all, and when run forwards nine of them to onContactsViewCallback, omitting only the fragment
 * it calls on. Unlike ContactsClickListener, which receives its View from the click, this class
 * takes the View at creation, so it can run without a click event at hand. The values are final,
 * so each run sees the state as it was when the action was built.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import com.brivivel.android.app.widget.ProfileSocialButton;

import java.util.List;

import rx.functions.Action0;

final class ContactsViewCallback implements Action0 {
    private final ProfileContactsFragment fragment;
    private final View view;
    private final ProfileContactsFragment.SocialButtonConfig listener;
    private final List items;
    private final boolean enabled;
    private final Action0 updateStateAction;
    private final String title;
    private final ProfileSocialButton button;
    private final String ppSettings;
    private final boolean hideSocialConnectFeature;

    private ContactsViewCallback(
            ProfileContactsFragment fragment,
            View view,
            ProfileContactsFragment.SocialButtonConfig listener,
            List items,
            boolean enabled,
            Action0 updateStateAction,
            String title,
            ProfileSocialButton button,
            String ppSettings,
            boolean hideSocialConnectFeature) {
        this.fragment = fragment;
        this.view = view;
        this.listener = listener;
        this.items = items;
        this.enabled = enabled;
        this.updateStateAction = updateStateAction;
        this.title = title;
        this.button = button;
        this.ppSettings = ppSettings;
        this.hideSocialConnectFeature = hideSocialConnectFeature;
    }

    public static Action0 create(
            ProfileContactsFragment fragment,
            View view,
            ProfileContactsFragment.SocialButtonConfig listener,
            List items,
            boolean enabled,
            Action0 updateStateAction,
            String title,
            ProfileSocialButton button,
            String ppSettings,
            boolean hideSocialConnectFeature) {
        return new ContactsViewCallback(
                fragment, view, listener, items, enabled, updateStateAction,
                title, button, ppSettings, hideSocialConnectFeature);
    }

    @Override
    public void call() {
        // The view is passed first here, whereas ContactsClickListener passes its view last; each
        // order must match its own fragment method's parameters.
        fragment.onContactsViewCallback(view, listener, items, enabled, updateStateAction,
                title, button, ppSettings, hideSocialConnectFeature);
    }

}
