package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.util.AttributeSet;

/**
 * A text field whose hint floats above the typed text and which shows an error below it. The edit
 * text is created here, so the layout gives only the hint (android:hint) and no child.
 */
public class FloatLabelEditText extends TextInputLayout {

    public FloatLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Made in the constructor, before any child from the layout, so getEditText is not null
        // afterwards.
        addView(new TextInputEditText(getContext()));
    }

    public Editable getText() {
        // The live text of the field; editing it changes the field.
        return getEditText().getText();
    }
}
