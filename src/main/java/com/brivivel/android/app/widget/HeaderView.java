package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.events.EventCard;
import com.squareup.picasso.Picasso;

/**
 * Header image on top of the dashboard, the timeline and the event card: the app's or the event's
 * icon, or a placeholder when there is nothing to show.
 */
public class HeaderView extends ImageView {

    public HeaderView(Context context) {
        // Views made in code go through the same setup as inflated ones.
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CENTER_INSIDE only scales down and keeps the aspect ratio.
        setScaleType(ScaleType.CENTER_INSIDE);
        // Keeps the header's room while the image loads or is missing.
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.widget_header_height));
    }

    public void setApperence(Appearance appearance) {
        loadImage(appearance.icon.getURL());
    }

    /**
     * The event's icon is shown on the app colour.
     */
    public void setEventCard(EventCard card, int appColor) {
        // Set before the load, so the colour shows around the icon and while it loads.
        setBackgroundColor(appColor);
        loadImage(card.icon.getURL());
    }

    public void showPlaceholder() {
        // Made visible again in case it was hidden; loadImage never changes visibility.
        setVisibility(VISIBLE);
        setImageResource(R.drawable.placeholder_event);
    }

    private void loadImage(String url) {
        // The same drawable serves as placeholder and error, so a failed load looks like no image
        // at all.
        Picasso.with(getContext())
                .load(url)
                .placeholder(R.drawable.placeholder_event)
                .error(R.drawable.placeholder_event)
                .into(this);
    }
}
