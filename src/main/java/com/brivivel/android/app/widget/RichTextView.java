package com.brivivel.android.app.widget;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view for HTML formatted text, such as an event's description; its links can be tapped.
 */
public class RichTextView extends TextView {

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without the link movement method, links are drawn but tapping them does nothing.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A null html clears the text and is never passed to Html.fromHtml.
     */
    public void setText(String html) {
        setText(html == null ? null : Html.fromHtml(html));
    }
}
