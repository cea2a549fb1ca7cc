/*
 * Stand-in for the RecyclerView merge adapter library (me.mvdw.recyclerviewmergeadapter), which no
 * registry here serves: one RecyclerView adapter showing the rows of several adapters and single
 * views one after the other. Only what the app calls: addView and addAdapter.
 */
package me.mvdw.recyclerviewmergeadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewMergeAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A piece's view types are told apart by adding the piece's index times this. */
    private static final int TYPES_PER_PIECE = 1000;

    private final List<RecyclerView.Adapter> pieces = new ArrayList<>();

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public RecyclerViewMergeAdapter(Context context) {
    }

    public void addAdapter(T adapter) {
        pieces.add(adapter);
        adapter.registerAdapterDataObserver(observer);
        notifyDataSetChanged();
    }

    /** A single row, e.g. a section title. */
    public void addView(View view) {
        pieces.add(new SingleViewAdapter(view));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RecyclerView.Adapter piece : pieces) {
            count += piece.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < pieces.size(); i++) {
            final RecyclerView.Adapter piece = pieces.get(i);
            if (position < piece.getItemCount()) {
                return i * TYPES_PER_PIECE + piece.getItemViewType(position);
            }
            position -= piece.getItemCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return pieces.get(viewType / TYPES_PER_PIECE).onCreateViewHolder(parent, viewType % TYPES_PER_PIECE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (RecyclerView.Adapter piece : pieces) {
            if (position < piece.getItemCount()) {
                piece.onBindViewHolder(holder, position);
                return;
            }
            position -= piece.getItemCount();
        }
    }

    private static final class SingleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final View view;

        SingleViewAdapter(View view) {
            this.view = view;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
