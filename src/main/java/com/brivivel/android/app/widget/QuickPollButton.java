package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.android.app.R;

/**
 * One option of a quick poll: the option's letter and its text. The chosen option is marked
 * through the activated state, which its background and texts can show.
 */
public class QuickPollButton extends LinearLayout {

    private final TextView letterView;
    private final TextView textView;

    public QuickPollButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        letterView = new TextView(context);
        textView = new TextView(context);
        addView(letterView);
        // Zero width with weight 1 gives the text all the room beside the letter. Long option
        // texts then wrap rather than push the letter aside.
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        textParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.widget_gap);
        addView(textView, textParams);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setLetter(String letter) {
        letterView.setText(letter);
    }

    /**
     * Uses the activated state, not a checkable one. The background and text colours mark the
     * choice through their activated states.
     */
    public void setChecked(boolean checked) {
        setActivated(checked);
    }
}
