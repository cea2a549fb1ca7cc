/*
 * Keeps the items of the custom view adapter as one list reference: count and lookups read it, and
 * setItems swaps in another list and redraws.
 */
package com.brivivel.android.app.adapters.base;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * Custom view adapter over a list that is never changed in place: new data replaces the whole list.
 */
public abstract class ImmutableListCustomViewAdapter<T, VH> extends AbstractCustomViewAdapter<T, VH> {

    private List<T> mItems;

    public ImmutableListCustomViewAdapter(Context context, int layoutResId, Class<VH> holderClass) {
        this(context, layoutResId, Collections.<T>emptyList(), holderClass);
    }

    public ImmutableListCustomViewAdapter(Context context, int layoutResId, List<T> items, Class<VH> holderClass) {
        super(context, layoutResId, holderClass);
        // The list is held as given, not copied.
        mItems = items;
    }

    public void setItems(List<T> items) {
        mItems = items;
        // The whole list is announced as changed, since no finer change is known.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }
}
