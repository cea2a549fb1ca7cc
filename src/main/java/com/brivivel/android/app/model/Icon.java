package com.brivivel.android.app.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Uploaded image of an event card or app: the original and its cropped copy.
 */
public class Icon {

    public Origin origin;

    /**
     * Throws if origin is missing; callers go through Utils.nullSafe.
     */
    @JsonIgnore
    public String getURL() {
        return origin.cropUrl;
    }

    /**
     * url is the original and cropUrl the cropped copy; getURL returns the crop.
     */
    public static class Origin {
        public String url;
        public String cropUrl;
    }
}
