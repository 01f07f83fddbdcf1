/*
 * Builds outgoing game messages and hands them to the network layer through one shared client
 * instance. Creating the instance makes a Connector and starts it on a background thread. Each
 * sender method creates a ByteStream with a command value, writes a sub-code byte and its payload
 * in a fixed order, and passes it to send, which forwards to CommandSender. sendScaledPair instead
 * goes straight to the Connector over UDP. A static initializer fills the string table before any
 * instance exists, and every sender drops exceptions silently.
 */
package com.app.client.net;

import com.app.client.Connector;
import com.app.core.TypeTables;
import com.a.c.h.Utils;
import com.badlogic.gdx.Gdx;
import com.game.client.net.CommandSender;
import com.game.client.net.NetSession;
import com.badlogic.gdx.utils.Disposable;
import com.quasavik.a.a.ByteStream;
import java.util.Locale;

public final class NetClient implements Disposable {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static NetClient instance;
    /**
     * Its started flag decides whether connect starts a thread and whether sendScaledPair sends
     * anything.
     */
    private Connector state;

	public static byte[] cipherBytes;
	/**
	 * Only slot 1 is filled; slot 0 stays null.
	 */
	public static String[] decryptedStrings;

    // Builds the string table used by the senders below
    static {
        // Must run before initStrings, because initStrings passes cipherBytes to decryptString; in
        // the other order it would get null.
        initStringData();
        initStrings();
    }

    public static void initStringData() {
        cipherBytes = new byte[16];
    }

    public static void initStrings() {
        decryptedStrings = new String[2];
        decryptedStrings[1] = NetSession.decryptString("", "", cipherBytes);
    }

    /**
     * Returns at once; the work runs on a new thread so the caller is not blocked while the
     * connection is set up.
     */
    public final void connect(int key) {
        if (!this.state.isStarted()) {
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    // Binding comes before start so the connector starts with the key already in
                    // place.
                    Utils.bind(key);
                    NetClient.this.state.start();
                }
            }).start();
        }
    }

    public static NetClient getInstance() {
        if (instance == null) {
            instance = new NetClient();
        }
        return instance;
    }

    private NetClient() {
        this.state = new Connector();
        // Calling connect here means the first getInstance call also begins connecting.
        connect((int) -7961913319948780875L ^ 31413);
    }

	public final void sendReport() {
        // The receiver must read the fields in this exact order: three UTF strings, then four ints
        // from TypeTables.
        ByteStream message = new ByteStream((int) -5866172130806185301L ^ 17067);
        try {
            message.writeUTF(decryptedStrings[(int) 6333192593807004603L ^ 21434]);
            message.writeUTF(Gdx.app.getType().name());
            // Language and country are joined with a bar, so a default locale of en_US is written
            // as "en|US".
            message.writeUTF(Locale.getDefault().getLanguage() + "|" + Locale.getDefault().getCountry());
            message.writeInt(TypeTables.typeId);
            message.writeInt(TypeTables.recipeVersion);
            message.writeInt(TypeTables.tableVersion);
            message.writeInt(TypeTables.packetId);
            send(message);
            // If a write or send throws, this close is skipped and the catch discards the error.
            message.closeStreams();
        } catch (Exception e) {

         }
    }
    
    /**
     * Both values are multiplied by 100 before writing, so 0.25 is written as 25.0.
     */
    public final void sendScaledPair(float firstValue, float secondValue) {
        ByteStream message = new ByteStream((int) -1883775048322381408L ^ 2469);
        try {
            message.writeByte((int) -315670209241273543L ^ 11065);
            message.writeFloat(firstValue * ((float) 100));
            message.writeFloat(secondValue * ((float) 100));
            // When the connector has not started, the message is built and then dropped without
            // being sent.
            if (this.state.isStarted()) {
                this.state.sendUdp(message);
            }
            message.closeStreams();
        } catch (Exception e) {

         }
    }

    public final void sendCode2(int code) {
        ByteStream message = new ByteStream(29803 ^ (int) 5492321972450784352L);
        try {
            // The caller's code is the whole payload; no sub-code byte comes before it.
            message.writeByte(code);
            send(message);
            message.closeStreams();
        } catch (Exception e) {

         }
    }
    
    public final void sendTriple(int first, int second, int third) {
        ByteStream message = new ByteStream((int) 7548253109726755306L ^ 14847);
        try {
            message.writeByte((int) 1179538091250054647L ^ 30199);
            message.writeInt(first);
            // The layout is int, byte, int, so the middle value is written as a byte.
            message.writeByte(second);
            message.writeInt(third);
            send(message);
            message.closeStreams();
        } catch (Exception e) {

         }
    }
    
    public final void sendCode(int code) {
        ByteStream message = new ByteStream(13498 ^ 13487);
        try {
            message.writeByte(20705 ^ (int) 8911087571807785184L);
            message.writeInt(code);
            send(message);
            message.closeStreams();
        } catch (Exception e) {

         }
    }
    
    /**
     * The sub-code byte is followed by two ints.
     */
    public final void sendPair(int firstValue, int secondValue) {
        ByteStream message = new ByteStream((int) -2556185692140982700L ^ 11841);
        try {
            message.writeByte(7234 ^ 7232);
            message.writeInt(firstValue);
            message.writeInt(secondValue);
            send(message);
            message.closeStreams();
        } catch (Exception e) {

         }
    }

	public final void sendId(int id) {
        ByteStream message = new ByteStream(2301 ^ 2280);
        try {
            message.writeByte(19638 ^ (int) -8628055128286409547L);
            message.writeInt(id);
            send(message);
            message.closeStreams();
        } catch (Exception e) {

         }
    }
    
    public final void sendIds(int firstId, int secondId) {
        ByteStream message = new ByteStream(28753 ^ (int) 8933672927916748868L);
        try {
            message.writeByte((int) -9093243070475897387L ^ 30161);
            message.writeInt(firstId);
            // Unlike sendIdPair, the int comes first and the byte second.
            message.writeByte(secondId);
            send(message);
            message.closeStreams();
        } catch (Exception e) {
        }
    }
    
    public final void sendIdPair(int firstId, int secondId) {
        ByteStream message = new ByteStream((int) -3472143525926139189L ^ 2771);
        try {
            message.writeByte(25465 ^ 25465);
            // Here the byte comes first and the int second, the reverse of sendIds.
            message.writeByte(firstId);
            message.writeInt(secondId);
            send(message);
            message.closeStreams();
        } catch (Exception e) {

         }
    }

    /**
     * Every sender except sendScaledPair routes through here to the CommandSender singleton.
     */
    private void send(ByteStream message) {
        CommandSender.getInstance().dispatch(message);
    }

    @Override
    public final void dispose() {
        // Only the NetSession singleton is disposed; the Connector and the instance field are left
        // as they are.
        NetSession.getInstance().dispose();
    }

    /** Asks for the current state of the card panel (cmd 21 sub 5, no payload). */
    public final void sendState() {
        ByteStream message = new ByteStream(21);
        try {
            message.writeByte(5);
            send(message);
            message.closeStreams();
        } catch (Exception e) {

         }
    }

    /** Asks to go on to page number page of the card panel (cmd 21 sub 6, int page). */
    public final void navigateTo(int page) {
        ByteStream message = new ByteStream(21);
        try {
            message.writeByte(6);
            // The page is written without any range check, so bounds are left to the receiver.
            message.writeInt(page);
            send(message);
            message.closeStreams();
        } catch (Exception e) {

         }
    }

    /** Sends the inventory panel's selection (cmd 21 sub 7, no payload). */
    public final void sendSelect() {
        ByteStream message = new ByteStream(21);
        try {
            message.writeByte(7);
            send(message);
            message.closeStreams();
        } catch (Exception e) {

         }
    }

    /** Asks the server to reset the player's progress (cmd 21 sub 8, no payload). */
    public final void reset() {
        // Like sendState and sendSelect, this sends only the sub-code byte under command 21.
        ByteStream message = new ByteStream(21);
        try {
            message.writeByte(8);
            send(message);
            message.closeStreams();
        } catch (Exception e) {
        }
    }
}
