package com.brivivel.android.app.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per app stage (an app id with an event id) component.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface AppStageScope {
}
