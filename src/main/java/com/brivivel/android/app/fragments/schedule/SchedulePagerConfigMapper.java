/*
 * Func1 bound to one SchedulePagerFragment that casts each value to AppStageConfig and returns the
 * fragment's mapStageConfig of it. The mapper keeps a reference to the fragment for as long as it
 * lives.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Func1;

final class SchedulePagerConfigMapper implements Func1 {
    private final SchedulePagerFragment fragment;

    private SchedulePagerConfigMapper(SchedulePagerFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(SchedulePagerFragment fragment) {
        return new SchedulePagerConfigMapper(fragment);
    }

    @Override
    public Object call(Object config) {
        return fragment.mapStageConfig((AppStageConfig) config);
    }
}
