/*
 * Shows a web view feature's page inside the app. newInstance copies the feature's name and its
 * webview URL into the arguments. onViewCreated loads that URL with JavaScript on, and getTitle
 * returns the stored name as the screen title.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.guide.WebViewFeature;

/**
 * A web view feature's page inside the app; links it follows stay in the app.
 */
public class WebViewFeatureFragment extends BaseAppFragment {

    /**
     * Argument keys. The title and URL are read back from the arguments each time, not kept in
     * fields.
     */
    private static final String PARAM_TITLE = "WebViewFeatureFragment.PARAM_TITLE";
    private static final String PARAM_URL = "WebViewFeatureFragment.PARAM_URL";

    public static WebViewFeatureFragment newInstance(WebViewFeature feature) {
        final Bundle args = new Bundle();
        args.putString(PARAM_TITLE, feature.name);
        args.putString(PARAM_URL, feature.webview.url);
        final WebViewFeatureFragment fragment = new WebViewFeatureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final WebView webView = (WebView) view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient makes the WebView load followed links itself instead of
        // passing them to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString(PARAM_URL));
    }

    @Override
    public String getTitle(Context context) {
        return getArguments().getString(PARAM_TITLE);
    }
}
