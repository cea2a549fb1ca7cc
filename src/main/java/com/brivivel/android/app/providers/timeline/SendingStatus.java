package com.brivivel.android.app.providers.timeline;

/**
 * State of content the user created locally until the server has confirmed it.
 */
public enum SendingStatus {
    /**
     * SENDING while the request is out; SENT or FAILED once it ends.
     */
    SENDING,
    SENT,
    FAILED
}
