package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

/**
 * Forwards each emitted value to the fragment's onLoadResult; the value must be an rx.Notification or the
 * cast throws.
 */
final class DevicesLoadAction implements Action1 {
    private final DevicesManageFragment fragment;

    private DevicesLoadAction(final DevicesManageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static Action1 create(final DevicesManageFragment fragment) {
        return new DevicesLoadAction(fragment);
    }

    @Override
    public void call(final Object object) {
        fragment.onLoadResult(((rx.Notification) object));
    }
}
