/*
 * Stateless RxJava Action1 kept as one shared instance; it casts its argument to a raw List and
 * passes it to the static LeftMenuFragment.swapFeatures.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

import rx.functions.Action1;

final class SwapFeaturesAction implements Action1 {

    private static final SwapFeaturesAction INSTANCE = new SwapFeaturesAction();

    private SwapFeaturesAction() { }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object featuresObj) {
        LeftMenuFragment.swapFeatures((List) featuresObj);
    }
}
