/*
 * Hands each emitted ChatFragment to the host ProfileInformationFragment's showChat; the chat
 * fragment arrives through the stream, while the host is captured at creation.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.fragments.ChatFragment;

final class InformationChatAction implements rx.functions.Action1 {

    private final ProfileInformationFragment fragment;

    private InformationChatAction(ProfileInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void call(Object chat) {
        fragment.showChat((ChatFragment) chat);
    }

    public static rx.functions.Action1 create(ProfileInformationFragment fragment) {

        return new InformationChatAction(fragment);
    }
}
