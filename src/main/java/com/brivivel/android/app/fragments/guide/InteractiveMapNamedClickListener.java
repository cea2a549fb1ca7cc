/*
 * Click listener bound to one InteractiveMapFragment and one name string; each click calls
 * onButtonClick with that name and the clicked view, so one handler can tell listeners apart by
 * name.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

final class InteractiveMapNamedClickListener implements View.OnClickListener {
    private final InteractiveMapFragment fragment;
    private final String name;

    private InteractiveMapNamedClickListener(InteractiveMapFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    public static View.OnClickListener create(InteractiveMapFragment fragment, String name) {
        return new InteractiveMapNamedClickListener(fragment, name);
    }

    @Override
    public void onClick(View view) {
        fragment.onButtonClick(name, view);
    }
}
