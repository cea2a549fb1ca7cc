package com.eventbrite.signin;

import java.io.IOException;

/**
 * Stand-in for the Eventbrite sign-in service (signing in to Eventbrite and reading the ticket the
 * signed-in user holds for an event), which is not rebuilt: it never signs in, every call fails.
 */
public final class EventbriteSignIn {

    /** The ticket holder of one order, as Eventbrite reports it. */
    public static final class Ticket {
        public String orderId;
        public String barcode;
        public String email;
        public String firstName;
        public String lastName;
    }

    private EventbriteSignIn() {
    }

    /**
     * Signs in with the Eventbrite account and returns its ticket for the event; blocks, so it is
     * called off the main thread.
     */
    public static Ticket findTicket(String email, String password, String eventId) throws IOException {
        throw new IOException("Eventbrite sign-in is not available");
    }
}
