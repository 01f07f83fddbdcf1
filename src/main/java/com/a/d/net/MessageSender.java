/*
 * Builds outgoing binary messages and hands them to a shared command dispatcher. Each send method
 * creates a ByteStream tagged with a command number (44, 45 or 46), writes its fields in a fixed
 * order, passes it to submit and then closes it. Command 44 messages begin with the current
 * session's code byte and then a sub-type. Command 45 messages begin directly with a sub-type.
 * Command 46 carries a snapshot of settings read from EncryptedPrefs static fields.
 */
package com.a.d.net;

import com.a.c.EncryptedPrefs;
import com.a.c.Session;
import com.game.client.net.CommandSender;
import com.game.client.net.NetSession;
import com.badlogic.gdx.utils.Disposable;
import com.quasavik.a.a.ByteStream;

public final class MessageSender implements Disposable {

    /**
     * Created lazily on the first getInstance call and reused afterwards; the class holds no other
     * state.
     */
    private static MessageSender instance;

    public static MessageSender getInstance() {
        if (instance == null) {
            instance = new MessageSender();
        }
        return instance;
    }

    /**
     * Sub-type 1 for command 44: the session code byte, then the sub-type byte, then id written as
     * an int.
     */
    public final void sendFirstPacket(int id) {
        ByteStream ms = new ByteStream(44);
        try {
            ms.writeByte(Session.current.code);
            ms.writeByte(1);
            ms.writeInt(id);
            submit(ms);
            // Runs only if every write and submit succeeded; any exception goes to the empty
            // catch, which discards it and skips closeStreams.
            ms.closeStreams();

        } catch (Exception ex) {
        }
    }

    public final void sendSecondPacket(int id) {
        ByteStream ms = new ByteStream(44);
        try {
            ms.writeByte(Session.current.code);
            ms.writeByte(2);
            ms.writeInt(id);
            submit(ms);
            ms.closeStreams();

        } catch (Exception ex) {
        }
    }

    public final void sendThirdPacket(int id) {
        ByteStream ms = new ByteStream(44);
        try {
            ms.writeByte(Session.current.code);
            ms.writeByte(3);
            ms.writeInt(id);
            submit(ms);
            ms.closeStreams();

        } catch (Exception ex) {
        }
    }

    public final void sendFourthPacket(int id) {
        ByteStream ms = new ByteStream(44);
        try {
            ms.writeByte(Session.current.code);
            ms.writeByte(3);
            // Unlike sendThirdPacket, which uses the same sub-type, this writes id with writeByte
            // instead of writeInt.
            ms.writeByte(id);
            submit(ms);
            ms.closeStreams();

        } catch (Exception ex) {
        }
    }

    /**
     * Sub-type 0 for command 45, with no payload after it.
     */
    public final void sendFifthPacket() {
        ByteStream ms = new ByteStream(45);
        try {
            ms.writeByte(0);
            submit(ms);
            ms.closeStreams();

        } catch (Exception ex) {
        }
    }

    /**
     * Sub-type 1 for command 45, followed by id written as a single byte.
     */
    public final void sendSixthPacket(int id) {
        ByteStream ms = new ByteStream(45);
        try {
            ms.writeByte(1);
            ms.writeByte(id);
            submit(ms);
            ms.closeStreams();

        } catch (Exception ex) {
        }
    }

    // Sends the client's current settings in one message.
    public final void sendAll() {
        ByteStream ms = new ByteStream(46);
        try {
            // Write order is the wire layout. One boolean is written per flag with no length
            // prefix, so the reader must already know how many flags there are.
            for (boolean dirty : EncryptedPrefs.dirtyFlags) ms.writeBoolean(dirty);
            ms.writeByte(EncryptedPrefs.locked);
            ms.writeByte(EncryptedPrefs.instance);
            ms.writeByte(EncryptedPrefs.mode);
            ms.writeByte(EncryptedPrefs.level);
            ms.writeByte(EncryptedPrefs.quality);
            ms.writeByte(EncryptedPrefs.language);
            ms.writeByte(EncryptedPrefs.region);
            ms.writeByte(EncryptedPrefs.theme);
            ms.writeByte(EncryptedPrefs.layout);
            ms.writeByte(EncryptedPrefs.speed);
            ms.writeByte(EncryptedPrefs.volume);
            ms.writeByte(EncryptedPrefs.scale);
            ms.writeInt(EncryptedPrefs.clientVersion);

            // Each size goes out as an int, again with no count written before the array.
            for (int s : EncryptedPrefs.sizes) {
                ms.writeInt(s);
            }

            ms.writeByte(EncryptedPrefs.platform);
            ms.writeByte(EncryptedPrefs.zoom);

            submit(ms);
            ms.closeStreams();

        } catch (Exception ex) {
        }
    }

    /**
     * Every send method passes its stream to the CommandSender singleton through this one method.
     */
    private void submit(ByteStream message) {
        CommandSender.getInstance().dispatch(message);
    }

    @Override
    public final void dispose() {
        // Disposing this sender disposes the NetSession singleton.
        NetSession.getInstance().dispose();
    }

    // Command 45 with sub-type 2 and no further payload (the menu's visit request).
    public final void sendVisit() {
        ByteStream ms = new ByteStream(45);
        try {
            ms.writeByte(2);
            submit(ms);
            ms.closeStreams();

        } catch (Exception ex) {
        }
    }

    // Command 45 with sub-type 3 and no further payload (the item window's show-panel request).
    public final void showPanel() {
        ByteStream ms = new ByteStream(45);
        try {
            ms.writeByte(3);
            submit(ms);
            ms.closeStreams();

        } catch (Exception ex) {
        }
    }
}
