/*
 * Func1 bound to a DayFragment plus fixed stage and day ids. Each AppStageConfig it receives goes,
 * with those ids, to the fragment's mapStageConfig, and that result is returned.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Func1;

final class DayStageConfigMapper implements Func1 {
    private final DayFragment fragment;
    private final String stageId;
    private final String dayId;

    private DayStageConfigMapper(DayFragment fragment, String stageId, String dayId) {
        this.fragment = fragment;
        this.stageId = stageId;
        this.dayId = dayId;
    }

    public static Func1 create(DayFragment fragment,
                               String stageId,
                               String dayId) {
        return new DayStageConfigMapper(fragment, stageId, dayId);
    }

    @Override
    public Object call(Object config) {
        // Both ids are Strings, so swapping stageId and dayId here would still compile.
        return fragment.mapStageConfig(stageId, dayId, (AppStageConfig) config);
    }
}
