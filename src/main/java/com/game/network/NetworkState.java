package com.game.network;

/**
 * The state of the connection to the game server, as the screens read it: {@code connecting} while
 * the connector opens the socket, {@code connected} while it is up.
 */
public final class NetworkState {
    /**
     * volatile, so a write from another thread is seen by readers; the two flags are not updated
     * together atomically.
     */
    public static volatile boolean connected;
    public static volatile boolean connecting;
    /** The last round trip to the game server, in milliseconds, as the game screen shows it. */
    public static volatile int ping;
}
