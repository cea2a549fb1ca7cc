/*
 * Stores a login fragment and a target app fragment and, when run as an RxJava Action0, switches
 * the login fragment's content to the target.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Action0;

final class LoginAppFragmentAction implements Action0 {
    private final BaseLoginFragment fragment;
    /**
     * The screen shown on call; it is fixed when the action is created.
     */
    private final BaseAppFragment appFragment;

    private LoginAppFragmentAction(BaseLoginFragment fragment,
                                   BaseAppFragment appFragment) {
        this.fragment = fragment;
        this.appFragment = appFragment;
    }

    public static Action0 create(BaseLoginFragment fragment,
                               BaseAppFragment appFragment) {
        return new LoginAppFragmentAction(fragment, appFragment);
    }

    @Override
    public void call() {
        // Nothing happens at creation; the switch takes place only when call runs.
        fragment.switchContentTo(appFragment);
    }
}
