package com.brivivel.android.app.model.briefcase;

/**
 * Marks the chat with an opponent badge as read up to a message.
 */
public class ChatReadBriefcase extends Briefcase<ChatReadBriefcase.ChatAttrs> {

    public static final String CHAT_READ = "chat_read";
    public final String type = CHAT_READ;

    protected ChatReadBriefcase() {
    }

    /**
     * The message comes first here, but ChatClearBriefcase takes the opponent first, so swapping
     * the two kinds needs the arguments reordered.
     */
    public ChatReadBriefcase(String messageId, String opponentBadgeId, String myBadgeId) {
        // The id "chat_read:<myBadge>:<opponentBadge>" leaves out the message, so each later read
        // mark of the same chat has the same id.
        super(CHAT_READ + ":" + myBadgeId + ":" + opponentBadgeId, new ChatAttrs());
        attrs.message = messageId;
        attrs.opponent = opponentBadgeId;
        attrs.badge = myBadgeId;
    }

    /**
     * message: the last message covered; badge: my badge; opponent: the other badge.
     */
    public static class ChatAttrs {
        public String message;
        public String opponent;
        public String badge;
    }
}
