package com.brivivel.android.app.fragments;

final class PostDetailsErrorAction implements rx.functions.Action1<Throwable> {

    private static final PostDetailsErrorAction INSTANCE = new PostDetailsErrorAction();

    private PostDetailsErrorAction() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        // Static call. No fragment reference is captured, so this handler can outlive the
        // fragment.
        PostDetailsFragment.onLoadError(throwable);
    }
}
