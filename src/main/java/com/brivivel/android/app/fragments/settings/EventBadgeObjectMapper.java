/*
 * Rx mapping step that passes each emitted value, of any type, to the fragment's refreshAll and
 * emits its return value.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeObjectMapper implements Func1 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeObjectMapper(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static Func1 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeObjectMapper(fragment);
    }

    @Override
    public Object call(final Object object) {
        // There is no cast here, so unlike the other mappers in this package this step does not
        // depend on the input type.
        return fragment.refreshAll(object);
    }
}
