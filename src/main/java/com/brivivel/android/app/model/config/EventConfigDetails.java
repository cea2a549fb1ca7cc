/*
 * Configuration for the event stage. It returns the icon URL from card.icon through
 * EventConfigIconFunc inside Utils.nullSafe, and always reports that it is not single.
 */
package com.brivivel.android.app.model.config;

import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.Utils;

/**
 * Event stage configuration.
 */
public class EventConfigDetails extends ConfigDetails {

    public final AppStageType type = AppStageType.event;

    public String event;
    public EventCard card;

    @Override
    public AppStageType getType() {
        return type;
    }

    String getIconUrl() {
        // Throws NullPointerException if card or its icon is null, so getEventIcon reaches it
        // through EventConfigIconFunc.
        return card.icon.getURL();
    }

    @Override
    public String getEventIcon() {
        return Utils.nullSafe(EventConfigIconFunc.create(this));
    }

    @Override
    public boolean isSingle() {
        return false;
    }
}
