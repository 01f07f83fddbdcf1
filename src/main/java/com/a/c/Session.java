package com.a.c;

/**
 * The current session with the game server; {@code code} is the session's byte that leads
 * the cmd 44 requests.
 */
public final class Session {
    /**
     * The only instance made here; GameContext.getSession returns this same object.
     */
    public static final Session current = new Session();
    public byte code;
    /** The signed-in player's id (a ranking row with this id is the player's own). */
    public int playerId;
    /** When the last request that a 500 ms gate guards was sent (ChaserContactListener). */
    public long lastSendMillis;
}
