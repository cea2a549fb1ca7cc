package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.Feature;

/**
 * Dashboard entry opening the Eventbrite page that sells tickets of the event; made by the app,
 * not served.
 */
public class BuyTicketsFeature extends Feature {

    public static final String TYPE = "feature-buy-tickets";

    public final String mEventbriteEventId;

    public BuyTicketsFeature(String eventbriteEventId, Context context) {
        this.mEventbriteEventId = eventbriteEventId;
        // The type doubles as the id, since this feature is never served.
        this.id = TYPE;
        this.type = TYPE;
        // Taken from string resources, so it follows the device language.
        this.name = context.getString(R.string.buy_tickets);
    }
}
