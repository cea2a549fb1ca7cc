/*
 * Treats the children inflated from the layout as content, then adds a spinner and an error text
 * after them. switchState shows exactly one of those three groups. It needs inflation to have
 * finished, because the spinner and error views are only created in onFinishInflate. Views added
 * in code later are never toggled with the content.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the screen content given as children in the layout and switches between showing it, a
 * progress spinner, or an error text in its place.
 */
public class ProgressLayout extends FrameLayout {

    public enum State {
        CONTENT, PROGRESS, ERROR
    }

    private final List<View> contentViews = new ArrayList<>();
    private ProgressBar progressView;
    private TextView errorView;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are recorded before the spinner and error view are added, so those two never
        // count as content.
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        progressView = new ProgressBar(getContext());
        progressView.setVisibility(GONE);
        // In a FrameLayout a later child draws above earlier ones, so the spinner sits centred
        // over the content area.
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new TextView(getContext());
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void switchState(State state) {
        switchState(state, null);
    }

    /**
     * errorText is shown only in the ERROR state.
     */
    public void switchState(State state, String errorText) {
        for (View view : contentViews) {
            view.setVisibility(state == State.CONTENT ? VISIBLE : GONE);
        }
        progressView.setVisibility(state == State.PROGRESS ? VISIBLE : GONE);
        errorView.setVisibility(state == State.ERROR ? VISIBLE : GONE);
        // The text is set in every state, so leaving ERROR clears it. The one-argument overload
        // passes null, which empties it.
        errorView.setText(errorText);
    }
}
