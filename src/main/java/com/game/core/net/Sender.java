/*
 * Builds small client-to-server requests and hands each one to the shared command dispatcher.
 * Every public send method creates a fresh ByteStream tagged with a command number, writes one
 * sub-command byte and then its arguments in a fixed order, passes it to sendMessage and then
 * closes its streams. The order of writes is the layout the receiver reads back, so arguments must
 * not be reordered. Sender holds no state besides its lazily created single instance, and
 * disposing it shuts down the network session.
 */
package com.game.core.net;

import com.game.client.net.CommandSender;
import com.game.client.net.NetSession;
import com.badlogic.gdx.utils.Disposable;
import com.quasavik.a.a.ByteStream;

// Each request is a message command followed by a sub-command byte and its arguments.
public final class Sender implements Disposable {
    /**
     * Set on the first getInstance call and never cleared, not even by dispose.
     */
    private static Sender instance;

    /**
     * Lazily builds the one Sender on first use; every later call returns that same object.
     */
    public static Sender getInstance() {
        if (instance == null) {
            instance = new Sender();
        }
        return instance;
    }

    public final void sendStringPair(String str1,String str2) {
    // Command 1 groups sub-commands 1 to 5, used by this and the next four methods; only the
    // sub-command byte tells them apart, so each value must stay unique within command 1.
    ByteStream m = new ByteStream(1);
    // Any exception thrown while writing or dispatching is caught below and not rethrown, so
    // callers get no result either way; the same holds for every send method here.
    try {
        m.writeByte(1);
        m.writeUTF(str1);
        m.writeUTF(str2);
        this.sendMessage(m);
        m.closeStreams();
    } catch (Exception e) {
        // ignored
    }
}

    public final void sendStringTriple(String str1,String str2,String str3) {
    ByteStream m = new ByteStream(1);
    try {
        m.writeByte(2);
        m.writeUTF(str1);
        m.writeUTF(str2);
        m.writeUTF(str3);
        this.sendMessage(m);
        m.closeStreams();
    } catch (Exception e) {
        // ignored
    }
}

    public final void sendStringFive(String str1,String str2,String str3,String str4,String str5) {
    ByteStream m = new ByteStream(1);
    try {
        m.writeByte(3);
        m.writeUTF(str1);
        m.writeUTF(str2);
        m.writeUTF(str3);
        m.writeUTF(str4);
        m.writeUTF(str5);
        this.sendMessage(m);
        m.closeStreams();
    } catch (Exception e) {
        // ignored
    }
}

    public final void sendCodeOnly() {
    ByteStream m = new ByteStream(1);
    try {
        m.writeByte(4);
        this.sendMessage(m);
        m.closeStreams();
    } catch (Exception e) {
        // ignored
    }
}

    public final void sendString(String str1) {
    ByteStream m = new ByteStream(1);
    try {
        m.writeByte(5);
        m.writeUTF(str1);
        this.sendMessage(m);
        m.closeStreams();
    } catch (Exception e) {
        // ignored
    }
}

    public final void sendNamedPair(String str1,String str2) {
    // Command 74 with sub-command 0; sendDoubleString writes the same two-string layout under
    // sub-command 1.
    ByteStream m = new ByteStream(74);
    try {
        m.writeByte(0);
        m.writeUTF(str1);
        m.writeUTF(str2);
        this.sendMessage(m);
        m.closeStreams();
    } catch (Exception e) {
        // ignored
    }
}

    public final void sendDoubleString(String str1,String str2) {
    // Same payload and sub-command as sendStringPair, but under command 74 instead of 1, so the
    // two requests differ only in their command number.
    ByteStream m = new ByteStream(74);
    try {
        m.writeByte(1);
        m.writeUTF(str1);
        m.writeUTF(str2);
        this.sendMessage(m);
        m.closeStreams();
    } catch (Exception e) {
        // ignored
    }
}

    public final void sendFlag(boolean flag) {
    // Command 48 uses sub-command 0 for a boolean, 1 for an int and 2 for no argument.
    ByteStream m = new ByteStream(48);
    try {
        m.writeByte(0);
        m.writeBoolean(flag);
        this.sendMessage(m);
        m.closeStreams();
    } catch (Exception e) {
        // ignored
    }
}

    public final void sendByCode(int mode) {
    ByteStream m = new ByteStream(48);
    try {
        m.writeByte(1);
        // The int follows the sub-command byte directly, e.g. sendByCode(3) writes byte 1 and then
        // the int 3.
        m.writeInt(mode);
        this.sendMessage(m);
        m.closeStreams();
    } catch (Exception e) {
        // ignored
    }
}

    public final void sendBare() {
    ByteStream m = new ByteStream(48);
    try {
        m.writeByte(2);
        this.sendMessage(m);
        m.closeStreams();
    } catch (Exception e) {
        // ignored
    }
}

    public final void sendBare2() {
    // Command 49 has only this argument-free request.
    ByteStream m = new ByteStream(49);
    try {
        m.writeByte(0);
        this.sendMessage(m);
        m.closeStreams();
    } catch (Exception e) {
        // ignored
    }
}

    public final void sendToggle(boolean flag) {
    // Command 50 mirrors command 48, with the same sub-command numbers and argument types.
    ByteStream m = new ByteStream(50);
    try {
        m.writeByte(0);
        m.writeBoolean(flag);
        this.sendMessage(m);
        m.closeStreams();
    } catch (Exception e) {
        // ignored
    }
}

    public final void sendCode3(int mode) {
    ByteStream m = new ByteStream(50);
    try {
        m.writeByte(1);
        m.writeInt(mode);
        this.sendMessage(m);
        m.closeStreams();
    } catch (Exception e) {
        // ignored
    }
}

    public final void sendBare3() {
    ByteStream m = new ByteStream(50);
    try {
        m.writeByte(2);
        this.sendMessage(m);
        m.closeStreams();
    } catch (Exception e) {
        // ignored
    }
}

    public final void sendFlagAlt(boolean flag) {
    // Command 64 repeats the boolean layout of sendFlag under its own command number.
    ByteStream m = new ByteStream(64);
    try {
        m.writeByte(0);
        m.writeBoolean(flag);
        this.sendMessage(m);
        m.closeStreams();
    } catch (Exception e) {
        // ignored
    }
}

    /**
     * Single exit point for all requests; every send method passes its stream to the CommandSender
     * singleton here.
     */
    private void sendMessage(ByteStream message) {
        CommandSender.getInstance().dispatch(message);
    }

    @Override
    public final void dispose() {
        // Releases the shared NetSession singleton rather than anything Sender holds; the cached
        // Sender instance is left in place.
        NetSession.getInstance().dispose();
    }
}
