package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.rss.RssFeed;

/**
 * Stateless feed action; one shared instance.
 */
final class NewsQueryFeedAction implements rx.c.b_2 {
    private static final NewsQueryFeedAction INSTANCE = new NewsQueryFeedAction();

    private NewsQueryFeedAction() {
    }

    public static rx.c.b_2 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        // The value must be an RssFeed.
        NewsQueryFragment.access$4500((RssFeed) value);
    }
}
