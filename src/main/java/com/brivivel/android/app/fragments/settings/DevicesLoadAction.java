package com.brivivel.android.app.fragments.settings;

import rx.c.b_2;

/**
 * Forwards each emitted value to the fragment's onLoadResult; the value must be an rx.a_2 or the
 * cast throws.
 */
final class DevicesLoadAction implements b_2 {
    private final DevicesManageFragment fragment;

    private DevicesLoadAction(final DevicesManageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static b_2 create(final DevicesManageFragment fragment) {
        return new DevicesLoadAction(fragment);
    }

    @Override
    public void call(final Object object) {
        fragment.onLoadResult(((rx.a_2) object));
    }
}
