/*
 * Func0 that keeps one speaker and, on every call, returns whatever SpeakersAdapter.supplyValue
 * gives for it, deferring that work until call runs.
 */
package com.brivivel.android.app.adapters.guide;

import com.brivivel.android.app.model.features.items.Speaker;

final class SpeakerSupplier implements rx.functions.Func0 {

    private final Speaker speaker;

    private SpeakerSupplier(Speaker speaker) {
        this.speaker = speaker;
    }

    public static rx.functions.Func0 of(Speaker speaker) {
        return new SpeakerSupplier(speaker);
    }

    @Override
    public Object call() {
        return SpeakersAdapter.supplyValue(speaker);
    }

}
