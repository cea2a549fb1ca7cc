/*
 * Stateless singleton Func1 that turns each emitted Speaker into the result of
 * AvatarUtils.buildSpeakerAvatar; any other input type throws ClassCastException at the cast.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.items.Speaker;

import rx.functions.Func1;

final class SpeakerAvatarFunction implements Func1 {
    private static final SpeakerAvatarFunction instance = new SpeakerAvatarFunction();

    private SpeakerAvatarFunction() {

    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return AvatarUtils.buildSpeakerAvatar((Speaker) o);
    }
}
