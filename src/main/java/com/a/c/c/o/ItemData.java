package com.a.c.c.o;

/** One message of a conversation page: its text and who sent it. */
public final class ItemData {
    public String name;
    /**
     * Both fields start unset: name null and senderId 0.
     */
    public int senderId;
}
