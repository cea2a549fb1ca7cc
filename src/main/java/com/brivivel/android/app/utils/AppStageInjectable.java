package com.brivivel.android.app.utils;

import com.brivivel.android.app.dagger.components.AppStageComponent;

/**
 * Fragments that take their members from the app stage component of their activity.
 */
public interface AppStageInjectable {
    void injectMembers(AppStageComponent component);
}
