/*
 * Rx error callback that passes each Throwable, together with the NewsAdapter captured at
 * creation, to onLoadError on the captured NewsQueryFragment.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.adapters.guide.NewsAdapter;

final class NewsQueryErrorAction implements rx.functions.Action1 {
    private final NewsQueryFragment fragment;
    /**
     * The same adapter is handed to onLoadError on every error.
     */
    private final NewsAdapter adapter;

    private NewsQueryErrorAction(NewsQueryFragment fragment, NewsAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public static rx.functions.Action1 create(NewsQueryFragment fragment, NewsAdapter adapter) {
        return new NewsQueryErrorAction(fragment, adapter);
    }

    @Override
    public void call(Object value) {
        fragment.onLoadError(adapter, (Throwable) value);
    }
}
