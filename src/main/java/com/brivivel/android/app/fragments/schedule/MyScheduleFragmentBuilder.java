/*
 * The constructor stores scheduleId in a Bundle, and build attaches that Bundle to a new
 * MyScheduleFragment. The fragment's injectArguments reads the value back and throws
 * IllegalStateException when the arguments or the key are absent.
 */
package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;

/**
 * Builds MyScheduleFragment arguments: the schedule whose added sessions are shown.
 */
public final class MyScheduleFragmentBuilder {

    private final Bundle mArguments = new Bundle();

    public MyScheduleFragmentBuilder(String scheduleId) {
        mArguments.putString("scheduleId", scheduleId);
    }

    public static final void injectArguments(MyScheduleFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set");
        }
        if (!args.containsKey("scheduleId")) {
            throw new IllegalStateException("required argument scheduleId is not set");
        }
        // A key stored with a null id passes the check and sets scheduleId to null.
        fragment.scheduleId = args.getString("scheduleId");
    }

    public MyScheduleFragment build() {
        MyScheduleFragment fragment = new MyScheduleFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
