package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;

/**
 * Contact button of a profile; checked when the user is already connected with the attendee on
 * the button's network.
 */
public class ProfileSocialButton extends AppCompatCheckedTextView {

    /**
     * Checked state is set through setChecked of CheckedTextView; this class adds nothing more.
     */
    public ProfileSocialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
