/*
 * Drives a BaseAdapter whose getView inflates the layout only when no view is offered for reuse,
 * creates a holder by reflection, binds it with ButterKnife and keeps it in the view's tag. Reused
 * views get their holder back from that tag. Subclasses supply getItem, getCount and bindView,
 * which fills the holder for one item.
 */
package com.brivivel.android.app.adapters.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

/**
 * List adapter whose rows are inflated from one layout and bound through a ButterKnife view holder
 * of the given class, kept in the row's tag. A tap on a row reports the row's item.
 */
public abstract class AbstractCustomViewAdapter<T, VH> extends BaseAdapter {

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    private final Context mContext;
    private final int mLayoutResId;
    private final Class<VH> mHolderClass;
    /**
     * Optional; while it is null, getView attaches no click handler.
     */
    private OnItemClickListener<T> mOnItemClickListener;

    public AbstractCustomViewAdapter(Context context, int layoutResId, Class<VH> holderClass) {
        mContext = context;
        mLayoutResId = layoutResId;
        mHolderClass = holderClass;
    }

    public Context getContext() {
        return mContext;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public abstract T getItem(int position);

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        final VH holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
            try {
                // newInstance needs an accessible no-argument constructor; any failure is rethrown
                // as IllegalStateException naming the class.
                holder = mHolderClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Can not create view holder " + mHolderClass, e);
            }
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            // A reused view carries the holder stored in its tag when it was first inflated.
            holder = (VH) convertView.getTag();
        }
        final T item = getItem(position);
        bindView(holder, item, position, convertView, parent);
        if (mOnItemClickListener != null) {
            // The handler is set on every bind and captures this position's item, so a reused row
            // reports its new item.
            convertView.setOnClickListener(v -> mOnItemClickListener.onItemClick(item));
        }
        return convertView;
    }

    protected abstract void bindView(VH holder, T item, int position, View convertView, ViewGroup parent);
}
