package com.brivivel.android.app.fragments.slidingmenu;

/**
 * Fragment-bound callback whose value is cast to Void, so the upstream must emit only null or Void
 * signals.
 */
final class SearchReloadAction implements rx.c.b_2 {
    private final SearchFragment fragment;

    private SearchReloadAction(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public static rx.c.b_2 create(SearchFragment searchFragment) {
        return new SearchReloadAction(searchFragment);
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        this.fragment.reload((Void) obj);
    }
}
