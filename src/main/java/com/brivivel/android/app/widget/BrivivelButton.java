package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Button with an icon before its text and a background of a given colour.
 */
public class BrivivelButton extends AppCompatButton {

    public BrivivelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null drawable leaves only the text.
     */
    public void setImageDrawable(Drawable drawable) {
        // The icon takes its own size at the start of the text. Drawables set before on the other
        // three sides are cleared.
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setBackgroundDrawableColor(int color) {
        // Tints the existing background, so its shape stays. valueOf gives the same colour for
        // every state, pressed and disabled included.
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color));
    }
}
