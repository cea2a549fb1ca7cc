/*
 * Carries the five ticket holder strings between Android components through a Parcel;
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.brivivel.android.app.model.eventbrite;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The ticket holder of an Eventbrite order, as returned by the Eventbrite sign-in screen.
 */
public class EventbriteAttendee implements Parcelable {

    public String orderId;
    public String barcode;
    public String email;
    public String firstName;
    public String lastName;

    public EventbriteAttendee() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; swapping two lines would put, say, the
     * email into barcode.
     */
    protected EventbriteAttendee(Parcel in) {
        orderId = in.readString();
        barcode = in.readString();
        email = in.readString();
        firstName = in.readString();
        lastName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(barcode);
        dest.writeString(email);
        dest.writeString(firstName);
        dest.writeString(lastName);
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and typed arrays when
     * unparceling.
     */
    public static final Creator<EventbriteAttendee> CREATOR = new Creator<EventbriteAttendee>() {
        @Override
        public EventbriteAttendee createFromParcel(Parcel in) {
            return new EventbriteAttendee(in);
        }

        @Override
        public EventbriteAttendee[] newArray(int size) {
            return new EventbriteAttendee[size];
        }
    };
}
