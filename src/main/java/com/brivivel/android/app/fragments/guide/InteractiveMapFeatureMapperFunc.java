/*
 * Stateless Rx mapping step that passes each emitted Feature to the static
 * InteractiveMapFeatureFragment.access$2800 and emits its result.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.features.base.Feature;

final class InteractiveMapFeatureMapperFunc implements rx.functions.Func1 {
    /**
     * Holds no state, so create returns this one shared object every time.
     */
    private static final InteractiveMapFeatureMapperFunc INSTANCE = new InteractiveMapFeatureMapperFunc();

    private InteractiveMapFeatureMapperFunc() {
    }

    public static rx.functions.Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return InteractiveMapFeatureFragment.access$2800((Feature) value);
    }
}
