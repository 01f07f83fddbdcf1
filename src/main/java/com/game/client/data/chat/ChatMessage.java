package com.game.client.data.chat;

/** One line of chat: who wrote it, in which channel, and what. */
public final class ChatMessage {
    public enum Channel {
        GLOBAL
    }

    public Channel channel;
    public String sender;
    public String text;
}
