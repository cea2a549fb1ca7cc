package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.base.Feature;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A web page shown as a feature, in the app or in the browser.
 */
public class WebViewFeature extends Feature {

    public WebViewSettings webview;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WebViewSettings {
        public String url;
        /**
         * True opens the url in the browser instead of inside the app.
         */
        public boolean openExternal;
    }
}
