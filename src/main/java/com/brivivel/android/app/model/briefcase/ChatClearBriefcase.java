/*
 * Builds a chat-clear entry whose id joins the type, my badge and the opponent badge, so each pair
 * of badges keeps one id and a later clear reuses it.
 */
package com.brivivel.android.app.model.briefcase;

/**
 * Clears the chat with an opponent badge up to a message.
 */
public class ChatClearBriefcase extends Briefcase<ChatReadBriefcase.ChatAttrs> {

    public static final String CHAT_CLEAR = "chat_clear";
    public final String type = CHAT_CLEAR;

    protected ChatClearBriefcase() {
    }

    /**
     * Argument order differs from ChatReadBriefcase: the opponent badge comes first here, and the
     * message comes first there.
     */
    public ChatClearBriefcase(String opponentBadgeId, String messageId, String myBadgeId) {
        super(CHAT_CLEAR + ":" + myBadgeId + ":" + opponentBadgeId, new ChatReadBriefcase.ChatAttrs());
        attrs.message = messageId;
        attrs.opponent = opponentBadgeId;
        attrs.badge = myBadgeId;
    }
}
