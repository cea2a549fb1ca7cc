/*
 * No-argument action that captures a Context and an ImageView at creation and, when run, passes
 * both to Utils.releaseImageView; it holds both references for as long as the action itself is
 * reachable.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.widget.ImageView;

import rx.functions.Action0;

final class ContextImageViewAction implements Action0 {
    private final Context context;
    private final ImageView view;

    private ContextImageViewAction(Context context, ImageView view) {
        this.context = context;
        this.view = view;
    }

    public static Action0 create(Context context, ImageView view) {
        return new ContextImageViewAction(context, view);
    }

    @Override
    public void call() {
        Utils.releaseImageView(context, view);
    }
}
