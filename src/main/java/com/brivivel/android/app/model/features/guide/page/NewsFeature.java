package com.brivivel.android.app.model.features.guide.page;

import com.brivivel.android.app.model.features.base.Feature;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The news of the event.
 */
public class NewsFeature extends Feature {

    /**
     * Null when the feature has no rss block in the config.
     */
    public RssSettings rss;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RssSettings {
        /**
         * The address of the RSS feed; a path is taken on the app's server.
         */
        public String url;
    }
}
