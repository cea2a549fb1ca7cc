package com.brivivel.android.app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.adapters.base.AbstractCustomViewAdapter;

/**
 * Shows the rows of a RecyclerView adapter in a list view, so that a feature's own rows can be one
 * section of a merged list. The wrapped adapter's view types are used as they are: they must run
 * from 0 to viewTypeCount - 1.
 */
public class AdapterAdapter<VH extends RecyclerView.ViewHolder> extends AbstractCustomViewAdapter<Object, VH> {

    /**
     * A RecyclerView adapter that can tell the item of a row.
     */
    public interface ItemAdapter {
        Object getItem(int position);
    }

    private final RecyclerView.Adapter<VH> mAdapter;
    private final int mViewTypeCount;

    public <A extends RecyclerView.Adapter<VH> & ItemAdapter> AdapterAdapter(Context context, A adapter) {
        this(context, adapter, 1);
    }

    public <A extends RecyclerView.Adapter<VH> & ItemAdapter> AdapterAdapter(Context context, A adapter, int viewTypeCount) {
        super(context, 0, null);
        mAdapter = adapter;
        mViewTypeCount = viewTypeCount;
        // a row changed in the wrapped adapter, such as a star tapped, is drawn again
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return mAdapter.getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return ((ItemAdapter) mAdapter).getItem(position);
    }

    @Override
    public int getViewTypeCount() {
        return mViewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapter.getItemViewType(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        final VH holder = convertView != null
                ? (VH) convertView.getTag()
                : mAdapter.createViewHolder(parent, getItemViewType(position));
        holder.itemView.setTag(holder);
        bindView(holder, getItem(position), position, holder.itemView, parent);
        return holder.itemView;
    }

    @Override
    protected void bindView(VH holder, Object item, int position, View convertView, ViewGroup parent) {
        mAdapter.bindViewHolder(holder, position);
    }
}
