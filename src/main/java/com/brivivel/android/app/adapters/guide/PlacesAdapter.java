package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The places of a map feature, as one list or under the headers of their groups, each with its
 * bookmark star. View type 0 is a place, 1 a group header.
 */
public class PlacesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_PLACE = 0;
    static final int TYPE_GROUP = 1;

    private final Context mContext;
    private final BookmarkController mBookmarkController;
    /** Places, and the groups heading the places after them. */
    private final List<Object> mRows = new ArrayList<>();
    private Action1<Place> mOnItemClickListener;

    public PlacesAdapter(Context context, BookmarkController bookmarkController) {
        this(context, bookmarkController, Collections.<Place>emptyList());
    }

    public PlacesAdapter(Context context, BookmarkController bookmarkController, List<Place> places) {
        mContext = context;
        mBookmarkController = bookmarkController;
        mRows.addAll(places);
    }

    public void setOnItemClickListener(Action1<Place> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setItems(List<Place> places) {
        mRows.clear();
        mRows.addAll(places);
        notifyDataSetChanged();
    }

    public void setPlacesGroups(List<Pair<Group, List<Place>>> groups) {
        mRows.clear();
        for (Pair<Group, List<Place>> group : groups) {
            mRows.add(group.first);
            mRows.addAll(group.second);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position) instanceof Group ? TYPE_GROUP : TYPE_PLACE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(viewType == TYPE_GROUP
                ? R.layout.utils_section_title : R.layout.adapter_item_place, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Object row = mRows.get(position);
        if (row instanceof Group) {
            ((TextView) holder.itemView).setText(((Group) row).name);
            return;
        }
        final Place place = (Place) row;
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(place.name);
        final TextView address = (TextView) holder.itemView.findViewById(R.id.address);
        address.setText(place.address);
        address.setVisibility(TextUtils.isEmpty(place.address) ? View.GONE : View.VISIBLE);
        final ImageView bookmark = (ImageView) holder.itemView.findViewById(R.id.bookmark);
        bookmark.setImageResource(mBookmarkController.isBookmared(place)
                ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        bookmark.setOnClickListener(v -> onBookmarkClick(place, holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(PlaceClickListener.of(this, place));
    }

    void onItemClicked(Place place, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.call(place);
        }
    }

    /**
     * Toggles the place's bookmark off the main thread, then redraws its row.
     */
    void onBookmarkClick(Place place, int position) {
        RxUtils.async(() -> mBookmarkController.onBookmarkClicked(place), Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(PlacePositionAction.of(this, position))
                .subscribe(RxUtils.nop());
    }

    void onPositionAction(int position) {
        notifyItemChanged(position);
    }
}
