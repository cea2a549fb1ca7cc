/*
 * RxJava Func1 holding a ChatReactiveDataset: it casts its argument to Long and returns
 * LeftMenuFragment.chatForId for that dataset and id, so a non-Long argument throws
 * ClassCastException.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;

import rx.functions.Func1;

final class ChatDatasetFunc implements Func1 {

    private final ChatReactiveDataset dataset;

    private ChatDatasetFunc(ChatReactiveDataset dataset) {
        this.dataset = dataset;
    }

    public static Func1 create(ChatReactiveDataset dataset) {
        return new ChatDatasetFunc(dataset);
    }

    @Override
    public Object call(Object featureId) {
        return LeftMenuFragment.chatForId(dataset, (Long) featureId);
    }
}
