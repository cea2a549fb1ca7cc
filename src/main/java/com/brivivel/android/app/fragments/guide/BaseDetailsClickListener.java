/*
 * Click listener that remembers one name string and, on each click, passes that name and the
 * clicked view to BaseDetailsFragment.openLink.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

final class BaseDetailsClickListener implements View.OnClickListener {
    private final String name;

    private BaseDetailsClickListener(String name) {
        this.name = name;
    }

    public static View.OnClickListener create(String name) {
        return new BaseDetailsClickListener(name);
    }

    @Override
    public void onClick(View view) {
        BaseDetailsFragment.openLink(name, view);
    }
}
