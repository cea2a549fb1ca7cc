package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.features.items.Texts;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * A person taking part in an event: the badge shown to others and the profile behind it.
 * Precreated attendees were entered by the organizer and have not signed up themselves.
 * Read as itself without type info; "type" is "attendee" when read as a Taggable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
public class Attendee extends Taggable implements Bookmarkable {

    public String rev;
    public Badge badge;
    public Profile profile;
    public String barcodeUrl;
    public boolean checkedIn;
    public boolean precreated;

    public Attendee() {
        // Sets the type so the attendee is recognised when it is read or written as a Taggable.
        type = "attendee";
    }

    @JsonIgnore
    public boolean isBanned() {
        // An attendee without a profile counts as not banned.
        return profile != null && profile.isBanned;
    }

    /**
     * Attendees who signed up themselves are always shown; precreated ones only where the hub
     * settings allow it.
     */
    @JsonIgnore
    public boolean isPrecreatedShowable() {
        return !precreated;
    }

    @Override
    @JsonIgnore
    public String getSearchText() {
        // Throws when badge or badge.attrs is null.
        return Texts.join(badge.attrs.name, badge.attrs.position, badge.attrs.company);
    }
}
