package com.app.service.session;

import com.game.core.net.PacketSender;

/** The player's session with the server; refresh() asks the server for its state again (cmd 27, sub 65). */
public final class SessionManager {
    /**
     * Created eagerly along with the class, so getInstance never returns null.
     */
    private static final SessionManager instance = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return instance;
    }

    /**
     * Sends a new request on every call.
     */
    public void refresh() {
        PacketSender.getInstance().refreshSession();
    }
}
