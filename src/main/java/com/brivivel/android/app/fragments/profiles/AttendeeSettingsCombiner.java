/*
 * Func3 for a three-source combine: casts the values to a List, a HubSettings and a Boolean in
 * that order and returns AttendeeProfileFragment.combineSettings of them, so the sources must be
 * supplied in that order.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.requestademo.HubSettings;

import java.util.List;

import rx.functions.Func3;

final class AttendeeSettingsCombiner implements Func3 {
    private static final AttendeeSettingsCombiner INSTANCE = new AttendeeSettingsCombiner();

    public static Func3 getInstance() {
        return INSTANCE;
    }

    private AttendeeSettingsCombiner() {}

    @Override
    public Object call(Object o, Object o1, Object o2) {
        return AttendeeProfileFragment.combineSettings((List) o, (HubSettings) o1, (Boolean) o2);
    }

}
