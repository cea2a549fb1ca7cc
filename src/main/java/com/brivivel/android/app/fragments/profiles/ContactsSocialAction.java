/*
 * Subscriber step for a Boolean result about one social button: it holds the button, its config,
 * an enabled flag, a callback and title and subtitle text, and on each emission calls
 * onSocialActionResult with all of them plus the Boolean. The callback is an Action0 handed on
 * unrun, so whether and when it runs is decided by onSocialActionResult.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.widget.ProfileSocialButton;

import rx.functions.Action0;
import rx.functions.Action1;

final class ContactsSocialAction implements Action1 {
    private final ProfileContactsFragment fragment;
    private final ProfileSocialButton button;
    private final ProfileContactsFragment.SocialButtonConfig listener;
    private final boolean enabled;
    private final Action0 callback;
    private final String title;
    private final String subtitle;

    private ContactsSocialAction(
            ProfileContactsFragment fragment,
            ProfileSocialButton button,
            ProfileContactsFragment.SocialButtonConfig listener,
            boolean enabled,
            Action0 callback,
            String title,
            String subtitle) {
        this.fragment = fragment;
        this.button = button;
        this.listener = listener;
        this.enabled = enabled;
        this.callback = callback;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static Action1 create(
            ProfileContactsFragment fragment,
            ProfileSocialButton button,
            ProfileContactsFragment.SocialButtonConfig listener,
            boolean enabled,
            Action0 callback,
            String title,
            String subtitle) {
        return new ContactsSocialAction(
                fragment, button, listener, enabled, callback, title, subtitle);
    }

    @Override
    public void call(Object o) {
        // Values go in the same order as the constructor parameters, followed by the emitted
        // Boolean; a non-Boolean emission throws ClassCastException before the fragment is
        // reached.
        fragment.onSocialActionResult(button, listener, enabled, callback, title, subtitle, (Boolean) o);
    }

}
