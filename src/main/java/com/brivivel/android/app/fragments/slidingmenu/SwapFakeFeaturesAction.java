/*
 * Stateless RxJava Action1 kept as one shared instance; it casts its argument to a raw List and
 * passes it to the static LeftMenuFragment.swapFakeFeatures.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

import rx.functions.Action1;

final class SwapFakeFeaturesAction implements Action1 {

    private static final SwapFakeFeaturesAction INSTANCE = new SwapFakeFeaturesAction();

    private SwapFakeFeaturesAction() { }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object featuresObj) {
        LeftMenuFragment.swapFakeFeatures((List) featuresObj);
    }
}
