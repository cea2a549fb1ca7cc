/*
 * Func2 for combining two streams: it holds a schedule id and, for each pair of a Set of item ids
 * and an AppStageConfig, returns MyScheduleFragment.combineSchedule of all three.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.config.AppStageConfig;

import java.util.Set;

import rx.functions.Func2;

final class MyScheduleCombiner implements Func2 {
    private final String scheduleId;

    private MyScheduleCombiner(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public static Func2 create(String scheduleId) {
        return new MyScheduleCombiner(scheduleId);
    }

    @Override
    public Object call(Object allItemIds, Object stageConfig) {
        return MyScheduleFragment.combineSchedule(scheduleId, (Set) allItemIds, (AppStageConfig) stageConfig);
    }
}
