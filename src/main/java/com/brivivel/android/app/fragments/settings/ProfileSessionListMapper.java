/*
 * Rx mapping step that casts each emitted value to ProfileSessionListResponse and emits the result
 * of the devices fragment's mapSessionList for it.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.ProfileSessionListResponse;

import rx.functions.Func1;

final class ProfileSessionListMapper implements Func1 {
    private final DevicesManageFragment fragment;

    private ProfileSessionListMapper(final DevicesManageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static Func1 create(final DevicesManageFragment fragment) {
        return new ProfileSessionListMapper(fragment);
    }

    @Override
    public Object call(final Object object) {
        // Any other input type throws ClassCastException, which a map step turns into an error on
        // the stream.
        return fragment.mapSessionList(((ProfileSessionListResponse) object));
    }
}
