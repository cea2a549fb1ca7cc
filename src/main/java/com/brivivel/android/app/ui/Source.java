package com.brivivel.android.app.ui;

/**
 * Where a content switch was started from.
 */
public enum Source {
    LEFT_MENU, FRAGMENT
}
