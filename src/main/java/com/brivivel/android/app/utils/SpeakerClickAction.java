/*
 * Forwards each emitted Speaker to SearchEngine.onSpeakerClick along with the SpeakersFeature
 * captured at creation.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.items.Speaker;

import rx.functions.Action1;

final class SpeakerClickAction implements Action1 {

    private final SearchEngine engine;
    private final SpeakersFeature speakersFeature;

    private SpeakerClickAction(SearchEngine engine, SpeakersFeature speakersFeature) {
        this.engine = engine;
        this.speakersFeature = speakersFeature;
    }

    public static Action1 create(SearchEngine engine, SpeakersFeature speakersFeature) {
        return new SpeakerClickAction(engine, speakersFeature);
    }

    @Override
    public void call(Object o) {
        // Values that are not Speakers fail the cast with ClassCastException; null passes through
        // to the engine.
        engine.onSpeakerClick(speakersFeature, (Speaker) o);
    }
}
