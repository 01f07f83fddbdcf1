/*
 * Builds small binary requests and hands them to the shared command sender. Each public method
 * opens a ByteStream with a command id, writes a sub-command byte and any payload, dispatches it
 * through sendMessageRequest, then calls closeStreams. Command ids 31, 33, 34, 36 and 37 each
 * group one or more sub-commands. An exception while writing or sending is swallowed, so callers
 * get no signal of failure. A lazily created singleton gives access, and dispose tears down the
 * net session rather than anything held here.
 */
package com.app.cache2.net;

import com.game.client.net.CommandSender;
import com.game.client.net.NetSession;
import com.badlogic.gdx.utils.Disposable;
import com.quasavik.a.a.ByteStream;

public final class Service implements Disposable{

    /**
     * Created on the first getInstance call; nothing in this class clears it, not even dispose.
     */
    private static Service instance;

    /**
     * Every call after the first returns the same object.
     */
    public static Service getInstance() {
        if (instance == null) {
            instance = new Service();
        }
        return instance;
    }

    // Each request is a command id, a sub-command byte and its payload.
    public final void sendValue(int value) {
        // Command 31 is used here only with sub 9, followed by one int.
        ByteStream msg = new ByteStream(31);

        try {
            msg.writeByte(9);
            msg.writeInt(value);
            sendMessageRequest(msg);
            msg.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void sendIds(int firstId, int secondId) {
        // Command 33, sub 0: both ids go out through writeByte, unlike the int payloads most other
        // methods send.
        ByteStream msg = new ByteStream(33);

        try {
            msg.writeByte(0);
            msg.writeByte(firstId);
            msg.writeByte(secondId);

            sendMessageRequest(msg);
            msg.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void loadNamed(String name) {
        ByteStream msg = new ByteStream(33);

        try {
            // Sub 1 of command 33 carries a single UTF string instead of ids.
            msg.writeByte(1);
            msg.writeUTF(name);
            sendMessageRequest(msg);
            msg.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void sendReport() {
        // Command 34 has five subs here: 0 and 1 with no payload, 2 through 5 each with one int.
        ByteStream msg = new ByteStream(34);

        try {
            msg.writeByte(0);

            sendMessageRequest(msg);
            msg.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void loadFromCache() {
        ByteStream msg = new ByteStream(34);

        try {
            msg.writeByte(1);

            sendMessageRequest(msg);
            msg.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void sendCode2(int code) {
        ByteStream msg = new ByteStream(34);

        try {
            msg.writeByte(2);
            msg.writeInt(code);
            sendMessageRequest(msg);
            msg.closeStreams();
        } catch (Exception e) {
        }
    }
    /**
     * sendCode writes sub 3 while sendCode2 writes sub 2, so the method names do not follow the
     * sub order.
     */
    public final void sendCode(int code) {
        ByteStream msg = new ByteStream(34);

        try {
            msg.writeByte(3);
            msg.writeInt(code);
            sendMessageRequest(msg);
            msg.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void sendHealth(int health) {
        ByteStream msg = new ByteStream(34);

        try {
            msg.writeByte(4);
            msg.writeInt(health);
            sendMessageRequest(msg);
            msg.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void sendLevel(int level) {
        ByteStream msg = new ByteStream(34);

        try {
            msg.writeByte(5);
            msg.writeInt(level);
            sendMessageRequest(msg);
            msg.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void sendPing() {
        // Command 36: sub 0 is empty, sub 1 carries three ints then a byte, and subs 2 to 4 each
        // carry one int.
        ByteStream msg = new ByteStream(36);

        try {
            msg.writeByte(0);

            sendMessageRequest(msg);
            msg.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void writeRect(int size, int idAuraEff, int idmob, int isMobMe) {
        ByteStream msg = new ByteStream(36);

        try {
            msg.writeByte(1);
            msg.writeInt(size);
            msg.writeInt(idAuraEff);
            msg.writeInt(idmob);
            // isMobMe is an int parameter but is written as a single byte after the three ints;
            // the receiver must read fields in exactly this order.
            msg.writeByte(isMobMe);
            sendMessageRequest(msg);
            msg.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void sendStat(int stat) {
        ByteStream msg = new ByteStream(36);

        try {
            msg.writeByte(2);
            msg.writeInt(stat);
            sendMessageRequest(msg);
            msg.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void sendGold(int gold) {
        ByteStream msg = new ByteStream(36);

        try {
            msg.writeByte(3);
            msg.writeInt(gold);
            sendMessageRequest(msg);
            msg.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void sendItem(int item) {
        ByteStream msg = new ByteStream(36);

        try {
            msg.writeByte(4);
            msg.writeInt(item);
            sendMessageRequest(msg);
            msg.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void sendText(String text) {
        // Command 37 sub 0 sends free text; sendCommand below shares the id but uses sub 1.
        ByteStream msg = new ByteStream(37);

        try {
            msg.writeByte(0);
            msg.writeUTF(text);
            sendMessageRequest(msg);
            msg.closeStreams();
        } catch (Exception e) {
        }
    }

    /**
     * Every request method funnels through here, so changing how messages are routed needs only
     * this one spot.
     */
    private void sendMessageRequest(ByteStream message) {
        CommandSender.getInstance().dispatch(message);
    }

    @Override
    public final void dispose() {
        // Only the NetSession singleton is disposed; this Service's instance field is untouched,
        // so getInstance keeps returning the same object afterwards.
        NetSession.getInstance().dispose();
    }

    /** A command typed into the item panel's input line: cmd 37 sub 1 (sub 0 is the chat text). */
    public final void sendCommand(String text) {
        ByteStream msg = new ByteStream(37);

        try {
            msg.writeByte(1);
            msg.writeUTF(text);
            sendMessageRequest(msg);
            msg.closeStreams();
        } catch (Exception e) {
        }
    }
}
