/*
 * Stateless error callback that routes any Throwable to the static
 * PostDetailsFragment.onLoadError, so no fragment instance is needed.
 */
package com.brivivel.android.app.fragments;

final class PostDetailsErrorAction implements rx.c.b_2<Throwable> {

    /**
     * One shared instance is enough because the class has no fields.
     */
    private static final PostDetailsErrorAction INSTANCE = new PostDetailsErrorAction();

    private PostDetailsErrorAction() {
    }

    public static rx.c.b_2<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        PostDetailsFragment.onLoadError(throwable);
    }
}
