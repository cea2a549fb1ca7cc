/*
 * Forwards the list's RecyclerView.State after each layout pass and vertical scroll, only once the
 * superclass has finished, so subscribers see the completed result.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import rx.subjects.PublishSubject;

/**
 * Vertical linear layout manager that emits the state of each layout pass and scroll of its list.
 */
public class RxStateLinearLayoutManager extends LinearLayoutManager {

    /**
     * Observers get only states emitted after they subscribe; earlier passes are not replayed.
     */
    public final PublishSubject<RecyclerView.State> layoutStates = PublishSubject.create();

    public RxStateLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        layoutStates.onNext(state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returns the distance actually moved, which can be short of dy at a list edge.
        final int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        layoutStates.onNext(state);
        return scrolled;
    }
}
