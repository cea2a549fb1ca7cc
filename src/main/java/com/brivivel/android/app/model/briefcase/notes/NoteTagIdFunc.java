/*
 * Wraps NoteBriefcase.getTagId in a Func0, so that a caller such as Utils.nullSafe can run the
 * lookup itself instead of receiving a value that was already computed.
 */
package com.brivivel.android.app.model.briefcase.notes;

import rx.functions.Func0;

/**
 * Retrieves the tagged object id from NoteBriefcase.
 */
final class NoteTagIdFunc implements Func0<String> {

    private final NoteBriefcase briefcase;

    private NoteTagIdFunc(NoteBriefcase briefcase) {
        this.briefcase = briefcase;
    }

    public static Func0<String> create(NoteBriefcase briefcase) {
        return new NoteTagIdFunc(briefcase);
    }

    @Override
    public String call() {
        return briefcase.getTagId();
    }
}
