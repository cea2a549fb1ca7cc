/*
 * Maps each emitted Integer index through ProfileContactsFragment.checkSocialIndex, together with
 * the SocialButtonConfig and String key fixed at creation, and emits the result; each config and
 * key pair needs its own instance.
 */
package com.brivivel.android.app.fragments.profiles;

final class IndexedLoadCall implements rx.functions.Func1 {

    private final ProfileContactsFragment.SocialButtonConfig loader;
    private final String key;

    private IndexedLoadCall(ProfileContactsFragment.SocialButtonConfig loader,
            String key) {
        this.loader = loader;
        this.key = key;
    }

    @Override public Object call(Object idx) {
        return ProfileContactsFragment.checkSocialIndex(loader, key, (Integer) idx);
    }

    public static rx.functions.Func1 create(ProfileContactsFragment.SocialButtonConfig loader,
                                  String key) {

        return new IndexedLoadCall(loader, key);
    }
}
