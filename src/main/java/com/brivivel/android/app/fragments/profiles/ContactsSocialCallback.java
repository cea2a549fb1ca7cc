/*
 * Deferred no-argument action that, when run, calls performSocialCallback on the captured fragment
 * with a title, subtitle, button, connect flag, config and a nested update action. The nested
 * updateAction is another Action0 passed along unrun, which lets one deferred step carry another;
 * because this class is itself an Action0, an instance fits the callback slot of
 * ContactsSocialAction.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.widget.ProfileSocialButton;

import rx.functions.Action0;

final class ContactsSocialCallback implements Action0 {
    private final ProfileContactsFragment fragment;
    private final String title;
    private final String subtitle;
    private final ProfileSocialButton button;
    private final boolean connect;
    private final ProfileContactsFragment.SocialButtonConfig listener;
    private final Action0 updateAction;

    private ContactsSocialCallback(
            ProfileContactsFragment fragment,
            String title,
            String subtitle,
            ProfileSocialButton button,
            boolean connect,
            ProfileContactsFragment.SocialButtonConfig listener,
            Action0 updateAction) {
        this.fragment = fragment;
        this.title = title;
        this.subtitle = subtitle;
        this.button = button;
        this.connect = connect;
        this.listener = listener;
        this.updateAction = updateAction;
    }

    public static Action0 create(
            ProfileContactsFragment fragment,
            String title,
            String subtitle,
            ProfileSocialButton button,
            boolean connect,
            ProfileContactsFragment.SocialButtonConfig listener,
            Action0 updateAction) {
        return new ContactsSocialCallback(
                fragment, title, subtitle, button, connect, listener, updateAction);
    }

    @Override
    public void call() {
        // All six values come from final fields, so running this more than once passes identical
        // arguments each time.
        fragment.performSocialCallback(title, subtitle, button, connect, listener, updateAction);
    }

}
