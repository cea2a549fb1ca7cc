/*
 * Lists events in a menu, each with a rounded Picasso icon and a tinted checkout button. Tapping
 * the button passes that row's EventCardTuple to the CheckoutListener given to the constructor.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.ImmutableListCustomViewAdapter;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.transformation.RoundedTransformation;
import com.brivivel.android.app.utils.Utils;
import com.squareup.picasso.Picasso;

public class MenuEventAdapter extends ImmutableListCustomViewAdapter<ReactiveDataFacade.EventCardTuple, MenuEventAdapter.EventViewHolder> {
    private final CheckoutListener mCheckoutListener;

    public static class EventViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.icon)
        public ImageView icon;
        @BindView(R.id.checkout_view)
        ImageView checkoutView;
    }

    public MenuEventAdapter(Context context, CheckoutListener checkoutListener) {
        super(context, R.layout.adapter_item_menu_event, EventViewHolder.class);
        mCheckoutListener = checkoutListener;
    }

    @Override
    protected void bindView(EventViewHolder holder, ReactiveDataFacade.EventCardTuple item, int position, View convertView, ViewGroup parent) {
        holder.name.setText(item.second.name);

        // Picasso shows placeholder_event both while loading and when the load fails.
        final String iconUrl = Utils.nullSafe(() -> item.second.icon.origin.cropUrl);
        Picasso.with(getContext())
            .load(iconUrl)
            .placeholder(R.drawable.placeholder_event)
            .error(R.drawable.placeholder_event)
            .fit()
            .transform(new RoundedTransformation(
                getContext().getResources().getDimensionPixelSize(R.dimen.small_margin),
                getContext().getResources().getDimensionPixelSize(R.dimen.event_icon_border)
            ))
            .into(holder.icon);

        // The listener is set again on each bind with the current item, so a recycled row reports
        // its new event.
        holder.checkoutView.setOnClickListener(v -> onCheckoutClick(item, v));

        // icon color tint
        Utils.setImageViewOverrideColor(holder.checkoutView, 0xFF6C6C6C);
    }

    /**
     * Calls the listener without a null check, so the adapter needs a non-null CheckoutListener.
     */
    void onCheckoutClick(ReactiveDataFacade.EventCardTuple eventCard, View v) {
        mCheckoutListener.checkout(eventCard);
    }

    /**
     * The owner implements this to act on the event whose checkout button was tapped.
     */
    public interface CheckoutListener {
        void checkout(ReactiveDataFacade.EventCardTuple item);
    }

}
