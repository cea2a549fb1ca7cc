/*
 * Stateless Rx side-effect step that passes each emitted RssFeed to the static
 * NewsQueryFragment.sortItems; create returns the one shared INSTANCE.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.rss.RssFeed;

final class NewsQueryFeedAction implements rx.functions.Action1 {
    private static final NewsQueryFeedAction INSTANCE = new NewsQueryFeedAction();

    private NewsQueryFeedAction() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        NewsQueryFragment.sortItems((RssFeed) value);
    }
}
