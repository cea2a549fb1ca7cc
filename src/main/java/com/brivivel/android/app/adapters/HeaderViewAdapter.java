package com.brivivel.android.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows fixed header views above the rows of another adapter: position p of the wrapped adapter
 * is position p + the number of headers here, and its changes are passed on shifted by as much.
 */
public class HeaderViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Header view types count down from here, so they never meet the wrapped adapter's types. */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;

    /**
     * Read live on every call. Changing its size without a notify puts every wrapped position off
     * by the change.
     */
    private final List<View> mHeaders;
    private final RecyclerView.Adapter<VH> mAdapter;

    public HeaderViewAdapter(List<View> headers, RecyclerView.Adapter<VH> adapter) {
        mHeaders = headers;
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // With 2 headers, a change at wrapped position 0 is reported at position 2.
                notifyItemRangeChanged(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move of several rows is not told apart by the observer, so everything redraws.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 headers, positions 0 to 2 get types MIN_VALUE to MIN_VALUE + 2. Wrapped types
        // must stay out of that range.
        return position < mHeaders.size() ? HEADER_TYPE + position : mAdapter.getItemViewType(position - mHeaders.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + mHeaders.size()) {
            final View header = mHeaders.get(viewType - HEADER_TYPE);
            // Existing params are kept. Without any, the header fills the width and wraps its
            // height.
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // ViewHolder is abstract, so a bare subclass holds the header as is.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows bind nothing; their views show whatever state they already have.
        if (position >= mHeaders.size()) {
            // Unchecked cast: positions past the headers always get holders from the wrapped
            // adapter's onCreateViewHolder.
            mAdapter.onBindViewHolder((VH) holder, position - mHeaders.size());
        }
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mAdapter.getItemCount();
    }
}
