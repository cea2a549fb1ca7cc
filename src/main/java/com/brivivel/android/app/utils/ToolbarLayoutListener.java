/*
 * Global-layout listener that, after each layout pass of the observed tree, calls
 * Utils.onHeaderLayout with a view, a Scrollable and a Toolbar captured at creation.
 */
package com.brivivel.android.app.utils;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;

import com.github.ksoichiro.android.observablescrollview.Scrollable;

final class ToolbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View view;
    private final Scrollable scrollView;
    private final Toolbar toolbar;

    private ToolbarLayoutListener(View view, Scrollable scrollView, Toolbar toolbar) {
        this.view = view;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(View view, Scrollable scrollView, Toolbar toolbar) {
        return new ToolbarLayoutListener(view, scrollView, toolbar);
    }

    @Override
    public void onGlobalLayout() {
        // This listener never removes itself, so it runs on every layout pass for as long as it
        // stays registered.
        Utils.onHeaderLayout(view, scrollView, toolbar);
    }
}
