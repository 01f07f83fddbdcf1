package com.game.client.data.chat;

/** One line of chat: who wrote it, in which channel, and what. */
public final class ChatMessage extends com.app.core.data.batch.Entry {
    public enum Channel {
        GLOBAL,
        /** A message to one player (the message dialog). */
        DIRECT
    }

    /**
     * All three start null until filled.
     */
    public Channel channel;
    public String sender;
    public String text;
}
