package com.brivivel.android.app.model.timeline;

import android.net.Uri;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Content of a photo: its caption and the uploaded image url. localImageUri is the picked image of
 * a photo not uploaded yet.
 */
public class TimeLinePhotoContentEntry extends AbstractTimeLineContentEntry {

    public PhotoAttrs attrs;

    public static class PhotoAttrs {
        public String title;
        public String url;
        /**
         * Never written to JSON, so the picked image lives only in memory.
         */
        @JsonIgnore
        public Uri localImageUri;
    }
}
