package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Supplier evaluated on each call, so it reflects the fragment's launch source at subscription
 * time.
 */
final class AppFragmentSupplier implements rx.c.d_2 {
    private final BaseAppFragment fragment;

    private AppFragmentSupplier(BaseAppFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.d_2 create(BaseAppFragment fragment) {
        return new AppFragmentSupplier(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        return fragment.isLaunchedFromGuide();
    }
}
