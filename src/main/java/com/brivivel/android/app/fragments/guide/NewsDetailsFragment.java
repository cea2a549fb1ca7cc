/*
 * Shows one news item: the title, linked when a link is given, an optional time line, and the HTML
 * content placed into an asset template inside a WebView. All values come from the arguments
 * bundle built by newInstance, and the screen title is computed from the feature title through
 * NewsDetailsFunc.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.Utils;

public class NewsDetailsFragment extends BaseAppFragment {

    /**
     * The key strings only need to differ from each other within this fragment's arguments bundle.
     */
    private static final String PARAM_FEATURE_TITLE = "AboutDetailsFragment.PARAM_FEATURE_TITLE";
    private static final String PARAM_TITLE = "AboutDetailsFragment.PARAM_TITLE";
    private static final String PARAM_CONTENT = "AboutDetailsFragment.PARAM_CONTENT";
    private static final String PARAM_LINK = "AboutDetailsFragment.PARAM_LINK";
    private static final String PARAM_TIME = "AboutDetailsFragment.PARAM_TIME";
    
    @BindView(R.id.wv_content)
    WebView mWebView;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_time)
    TextView mTime;

    public static NewsDetailsFragment newInstance(String featureTitle, String title, String link, String time, String content) {
        Bundle args = new Bundle();
        args.putString(PARAM_FEATURE_TITLE, featureTitle);
        args.putString(PARAM_TITLE, title);
        args.putString(PARAM_LINK, link);
        args.putString(PARAM_TIME, time);
        args.putString(PARAM_CONTENT, content);
        NewsDetailsFragment fragment = new NewsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final String content = getArguments().getString(PARAM_CONTENT);
        final String title = getArguments().getString(PARAM_TITLE);
        final String time = getArguments().getString(PARAM_TIME);        
        final String link = getArguments().getString(PARAM_LINK);

        // A null or empty time hides the time view instead of showing a blank line.
        if (TextUtils.isEmpty(time)) {
            mTime.setVisibility(View.GONE);
        } else {
            mTime.setText(time);
        }

        if (!TextUtils.isEmpty(link)) {
            Spanned spannedText = Html.fromHtml(title);
            SpannableStringBuilder ssb = new SpannableStringBuilder(spannedText);
            // The URL span covers the whole title, so a tap anywhere on it opens the link.
            ssb.setSpan(new URLSpan(link), 0, spannedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod the TextView does not pass taps to the URL span.
            mTitle.setMovementMethod(LinkMovementMethod.getInstance());
            mTitle.setText(ssb);
        } else {
            mTitle.setText(Html.fromHtml(title));
        }

        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Every ###CONTENT### in the template is replaced with the raw content; the content must
        // be non-null, because String.replace throws NullPointerException for a null replacement.
        String data = Utils.loadAssetTextAsString(getBaseActivity(), "base.html");
        data = data.replace("###CONTENT###", content);
        // A null base URL makes the page load with about:blank as its base.
        mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    String getFeatureTitle() {
        return getArguments().getString(PARAM_FEATURE_TITLE);
    }

    @Override
    public String getTitle(Context context) {
        // R.string.news is passed as the fallback value for the title.
        return Utils.nullSafeResult(NewsDetailsFunc.create(this), context.getString(R.string.news));
    }
}
