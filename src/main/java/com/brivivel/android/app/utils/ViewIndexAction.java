/*
 * ButterKnife action that captures an int at creation and, for each view it is applied to, calls
 * Utils.setEnabledAnimation with that int, the view and its position.
 */
package com.brivivel.android.app.utils;

import android.view.View;

import butterknife.ButterKnife;

final class ViewIndexAction implements ButterKnife.Action {
    private final int index;

    private ViewIndexAction(int index) {
        this.index = index;
    }

    public static ButterKnife.Action create(int index) {
        return new ViewIndexAction(index);
    }

    @Override
    public void apply(View view, int i) {
        Utils.setEnabledAnimation(index, view, i);
    }
}
