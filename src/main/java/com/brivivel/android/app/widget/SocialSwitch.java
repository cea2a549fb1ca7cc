package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * Switch of one social network in the settings: on and labelled with the account name while the
 * network is linked, off and labelled with the layout's text otherwise.
 */
public class SocialSwitch extends SwitchCompat {

    private final CharSequence title;

    public SocialSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read in the constructor, before any setAccountName. It keeps the layout's text for when
        // the network is unlinked.
        title = getText();
    }

    public void setAccountName(String name) {
        setText(name);
    }

    public void setActive(boolean active) {
        setChecked(active);
        // While active, the label stays at the last account name set.
        if (!active) {
            setText(title);
        }
    }

    public void setConnectOnClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    /**
     * A tap asks to connect or disconnect; the switch shows the link once it is made (setActive).
     */
    @Override
    public void toggle() {
    }
}
