package com.brivivel.android.app.model;

import com.androidsocialnetworks.lib.SocialPerson;
import com.brivivel.android.app.model.eventbrite.EventbriteAttendee;

import java.io.Serializable;

/**
 * Personal data used to prefill the profile form, taken from a linked social account or an
 * Eventbrite order.
 */
public class ProfileDataBundle implements Serializable {

    public String firstName;
    public String lastName;
    public String email;
    public String icon;

    /**
     * icon stays null for Eventbrite data.
     */
    public static ProfileDataBundle fromEventbriteAttendee(EventbriteAttendee attendee) {
        ProfileDataBundle bundle = new ProfileDataBundle();
        bundle.firstName = attendee.firstName;
        bundle.lastName = attendee.lastName;
        bundle.email = attendee.email;
        return bundle;
    }

    /**
     * The person's name is split at its first space into first and last name.
     */
    public static ProfileDataBundle fromSocialPerson(SocialPerson person) {
        ProfileDataBundle bundle = new ProfileDataBundle();
        // A null name gives "" for both parts. A single word becomes firstName with lastName "".
        // For example, " a b  c " becomes "a" and "b  c"; trim only removes the outer spaces.
        String name = person.name != null ? person.name.trim() : "";
        int space = name.indexOf(' ');
        bundle.firstName = space < 0 ? name : name.substring(0, space);
        bundle.lastName = space < 0 ? "" : name.substring(space + 1).trim();
        bundle.email = person.email;
        bundle.icon = person.avatarURL;
        return bundle;
    }
}
