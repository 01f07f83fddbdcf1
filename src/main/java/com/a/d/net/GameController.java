package com.a.d.net;

import com.game.client.net.CommandSender;
import com.quasavik.a.a.ByteStream;

/** The item panel's requests (cmd 27): a cell's body (sub 55), the check box (sub 80) and the action button (sub 81). */
public final class GameController {
    private static GameController instance;

    public static GameController getInstance() {
        // The instance is created on the first call, and this check is not synchronized.
        if (instance == null) {
            instance = new GameController();
        }
        return instance;
    }

    /** The body a cell shows, by its type id (cmd 27, sub 55). */
    public final void onSelect(int id) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(55);
            // The sub byte comes first and the id follows. Swapping them changes the bytes sent.
            ms.writeInt(id);
            submit(ms);
            // Reached only if submit returns. Any exception is dropped by the empty catch, so the
            // caller is never told.
            ms.closeStreams();
        } catch (Exception ex) {
        }
    }

    /** The check box was clicked (cmd 27, sub 80, no payload). */
    public final void onToggle() {
        sendSub(80);
    }

    /** The action button was clicked (cmd 27, sub 81, no payload). */
    public final void onAction() {
        sendSub(81);
    }

    /**
     * The header-only form shared by the toggle and action requests.
     */
    private void sendSub(int sub) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(sub);
            submit(ms);
            ms.closeStreams();
        } catch (Exception ex) {
        }
    }

    private void submit(ByteStream message) {
        CommandSender.getInstance().dispatch(message);
    }
}
