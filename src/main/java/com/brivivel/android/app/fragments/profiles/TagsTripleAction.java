/*
 * Calls the fragment's bindTags with the View captured at creation and each emitted Triple;
 * because the view is fixed, a new action is needed when the fragment's view is recreated, or
 * binding keeps targeting the old view.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import com.brivivel.android.app.utils.Triple;

final class TagsTripleAction implements rx.functions.Action1 {

    private final ProfileTagsFragment fragment;
    private final View view;

    private TagsTripleAction(ProfileTagsFragment fragment, View view) {

        this.fragment = fragment;
        this.view = view;
    }

    @Override public void call(Object in) {
        fragment.bindTags(view, (Triple) in);
    }

    public static rx.functions.Action1 create(ProfileTagsFragment fragment,
                                                                        View view) {

        return new TagsTripleAction(fragment, view);
    }
}
