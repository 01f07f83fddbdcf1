/*
 * Encodes small client commands as ByteStream messages and hands them to a Connector queue. Each
 * send method builds a ByteStream from a fixed integer, writes an optional leading code byte and a
 * payload, then calls dispatch and closes the stream. Any exception is swallowed, so callers get
 * no signal of failure. The methods built with constructor value 31 share that value and differ
 * only in their leading byte, 0 to 8, and in whether an int follows.
 */
package com.game.client.net;

import com.app.client.Connector;
import com.badlogic.gdx.utils.Disposable;
import com.quasavik.a.a.ByteStream;

public final class CommandSender implements Disposable {

    /**
     * Created by the first getInstance call and returned unchanged on every later call.
     */
    private static CommandSender instance;
    /**
     * Every message passes through this Connector: its isConnected check gates sending and enqueue
     * takes the message. There is one Connector per CommandSender.
     */
    private final Connector state = new Connector();

    public static CommandSender getInstance() {
        if (instance == null) {
            instance = new CommandSender();
        }
        return instance;
    }

    public final void sendInt(int value) {
        ByteStream msg = new ByteStream(27);
        try {
            msg.writeByte(21);
            msg.writeInt(value);
            dispatch(msg);
            // Runs after dispatch returns, including when dispatch dropped the message because the
            // connection was down.
            msg.closeStreams();
        } catch (Exception ignored) {
        }
    }

    // Hands the message on only while the connection is up.
    public void dispatch(ByteStream msg) {
        // A message built while disconnected is discarded here, not buffered for later. The caller
        // still closes it afterwards.
        if (!state.isConnected()) {
            return;
        }
        state.enqueue(msg);
    }

    public final void sendEmpty() {
        ByteStream msg = new ByteStream(28);
        try {
            msg.writeByte(0);
            dispatch(msg);
            msg.closeStreams();
        } catch (Exception ignored) {
        }
    }

    public final void sendConst() {
        ByteStream msg = new ByteStream(28);
        try {
            msg.writeByte(1);
            dispatch(msg);
            msg.closeStreams();
        } catch (Exception ignored) {
        }
    }

    public final void sendTimestamp() {
        ByteStream msg = new ByteStream(29);
        try {
            // Unlike the other methods, this message has no leading code byte. Its whole payload
            // is the current epoch milliseconds written as a long.
            msg.writeLong(System.currentTimeMillis());
            dispatch(msg);
            msg.closeStreams();
        } catch (Exception ignored) {
        }
    }

    public final void sendFlagged(int value) {
        ByteStream msg = new ByteStream(30);
        try {
            // The code byte 0 comes before the int, so a value of 5 is written as byte 0 followed
            // by int 5.
            msg.writeByte(0);
            msg.writeInt(value);
            dispatch(msg);
            msg.closeStreams();
        } catch (Exception ignored) {
        }
    }

    public final void sendByte(byte value) {
        ByteStream msg = new ByteStream(32);
        try {
            // The caller's byte is written as given, so the caller chooses the code within the
            // constructor value 32 message.
            msg.writeByte(value);
            dispatch(msg);
            msg.closeStreams();
        } catch (Exception ignored) {
        }
    }

    public final void sendByteText(byte value, String text) {
        ByteStream msg = new ByteStream(70);
        try {
            // The caller-supplied byte precedes the text, so value 2 with "hi" gives byte 2
            // followed by the string as writeUTF encodes it.
            msg.writeByte(value);
            msg.writeUTF(text);
            dispatch(msg);
            msg.closeStreams();
        } catch (Exception ignored) {
        }
    }

    public final void runConstA() {
        ByteStream msg = new ByteStream(31);
        try {
            msg.writeByte(0);
            dispatch(msg);
            msg.closeStreams();
        } catch (Exception ignored) {
        }
    }

    public final void runConstB() {
        ByteStream msg = new ByteStream(31);
        try {
            msg.writeByte(1);
            dispatch(msg);
            msg.closeStreams();
        } catch (Exception ignored) {
        }
    }

    public final void sendValue(int value) {
        ByteStream msg = new ByteStream(31);
        try {
            // Codes 2, 5, 6 and 8 of the 31 messages carry an int after the code, while codes 0,
            // 1, 3, 4 and 7 carry nothing after it.
            msg.writeByte(2);
            msg.writeInt(value);
            dispatch(msg);
            msg.closeStreams();
        } catch (Exception ignored) {
        }
    }

    public final void execute() {
        ByteStream msg = new ByteStream(31);
        try {
            msg.writeByte(3);
            dispatch(msg);
            msg.closeStreams();
        } catch (Exception ignored) {
        }
    }

    public final void sendFixed() {
        ByteStream msg = new ByteStream(31);
        try {
            msg.writeByte(4);
            dispatch(msg);
            msg.closeStreams();
        } catch (Exception ignored) {
        }
    }

    public final void sendCounter(int value) {
        ByteStream msg = new ByteStream(31);
        try {
            msg.writeByte(5);
            msg.writeInt(value);
            dispatch(msg);
            msg.closeStreams();
        } catch (Exception ignored) {
        }
    }

    public final void sendIndexed(int value) {
        ByteStream msg = new ByteStream(31);
        try {
            msg.writeByte(6);
            msg.writeInt(value);
            dispatch(msg);
            msg.closeStreams();
        } catch (Exception ignored) {
        }
    }

    public final void sendEmptyCode() {
        ByteStream msg = new ByteStream(31);
        try {
            msg.writeByte(7);
            dispatch(msg);
            msg.closeStreams();
        } catch (Exception ignored) {
        }
    }

    public final void sendMasked(int value) {
        ByteStream msg = new ByteStream(31);
        try {
            msg.writeByte(8);
            msg.writeInt(value);
            dispatch(msg);
            msg.closeStreams();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void dispose() {
        // Releases the NetSession singleton, while the Connector held in state is not touched
        // here.
        NetSession.getInstance().dispose();
    }
}
