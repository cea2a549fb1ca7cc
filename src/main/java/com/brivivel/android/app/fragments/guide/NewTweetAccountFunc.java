/*
 * Rx mapping step that passes the name captured at creation and each emitted SocialNetwork to the
 * static NewTweetFragment.sendMessage and emits its result; no fragment instance is held.
 */
package com.brivivel.android.app.fragments.guide;

final class NewTweetAccountFunc implements rx.functions.Func1 {
    private final String name;

    private NewTweetAccountFunc(String name) {
        this.name = name;
    }

    public static rx.functions.Func1 create(String name) {
        return new NewTweetAccountFunc(name);
    }

    @Override
    public Object call(Object value) {
        // The value must be a com.androidsocialnetworks.lib.SocialNetwork.
        return NewTweetFragment.sendMessage(name, (com.androidsocialnetworks.lib.SocialNetwork) value);
    }
}
