package com.game.core.net;

import com.game.client.net.CommandSender;
import com.game.client.net.NetSession;
import com.badlogic.gdx.utils.Disposable;
import com.quasavik.a.a.ByteStream;

// Each method builds a Message with a fixed command code, writes a fixed sub-command
// followed by its arguments, sends it and then closes the message's streams.
// Any failure while writing or sending is ignored.
public final class PacketSender implements Disposable {

    /**
     * This field is declared but never assigned anywhere in this class.
     */
    private static PacketSender instance;

    public static PacketSender getInstance() {
        if (instance == null) {
            instance = new PacketSender();
        }
        return instance;
    }

    /**
     * Sends the sub-command followed by code as a four-byte int. Any exception is swallowed, so
     * the caller gets no sign that the message was not sent.
     */
    public final void sendCode(int code) {
        // The command code is the same on every call of this method. Callers choose only the int
        // payload.
        ByteStream ms = new ByteStream(0x721 ^ 0x73a);

        try {
            // Each constant is an XOR of two literals. A (int) cast of a long literal keeps only
            // its low 32 bits before the XOR, so the constant expression is fixed at compile time.
            ms.writeByte(0x533d ^ (int) 5799490783555900216L);
            ms.writeInt(code);
            send(ms);
            // closeStreams runs only after send returns normally. If writing or sending throws,
            // control jumps to the empty catch and the streams are left as they are.
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void sendCodeA(int code) {
        ByteStream ms = new ByteStream((int) 8945363979220300447L ^ 0x3284);

        try {
            ms.writeByte((int) 2695690847004924203L ^ 0x192d);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void sendCodeB(int code) {
        ByteStream ms = new ByteStream(0x34ec ^ (int) -8520155611256572681L);
        try {
            ms.writeByte(0x6fe2 ^ (int) -5726387347801477147L);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    /**
     * The only sender here that carries two arguments.
     */
    public final void sendIds(int code, int ids) {
        ByteStream ms = new ByteStream((int) -7844009299373182352L ^ 0x326b);
        try {
            ms.writeByte(0x2e8a ^ 0x2e82);
            ms.writeInt(code);
            // The ids value follows the code and uses writeByte, so the payload order is:
            // sub-command, then code as an int, then ids.
            ms.writeByte(ids);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    /**
     * Sends the sub-command followed by code encoded with writeByte.
     */
    public final void sendCodeC(int code) {
        ByteStream ms = new ByteStream((int) -509921207693333044L ^ 0x2dd7);
        try {
            ms.writeByte(0x5bb3 ^ 0x5bba);
            // Unlike the other methods, the code argument here goes through writeByte rather than
            // writeInt, so it reaches the stream in writeByte's encoding. The receiver must read
            // it back the same way.
            ms.writeByte(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void sendCodeD(int code) {
        ByteStream ms = new ByteStream(0x2e2b ^ 0x2e30);

        try {
            ms.writeByte((int) 4450776846799238670L ^ 0x7604);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void sendCodeE(int code) {
        ByteStream ms = new ByteStream((int) 7873231299077498363L ^ 0x65e0);
        try {
            ms.writeByte(0x3dbc ^ (int) 2636899358972329399L);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void sendCodeF(int code) {
        ByteStream ms = new ByteStream((int) -4928636931081733226L ^ 0x7b8d);
        try {
            ms.writeByte((int) -2667811879279114818L ^ 0x45b2);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void sendCodeG(int code) {
        ByteStream ms = new ByteStream((int) -5171197360901963087L ^ 0x42aa);
        try {
            ms.writeByte((int) -513122259703925288L ^ 0x75d5);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    /**
     * This has the same shape as the other single-int senders: a sub-command, then writeInt(code).
     * Despite its name, it performs no check on code before sending.
     */
    public final void sendCodeChecked(int code) {
        ByteStream ms = new ByteStream((int) 4248164418900210122L ^ 0x31d1);
        try {
            ms.writeByte((int) -462456931399741169L ^ 0x5101);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void sendCodeH(int code) {
        ByteStream ms = new ByteStream(0x66d8 ^ (int) 6500792087531775683L);
        try {
            ms.writeByte(0x7582 ^ (int) 7244862267819324813L);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void sendCodeI(int code) {
        ByteStream ms = new ByteStream(0x7d08 ^ (int) 8176373827450731795L);
        try {
            ms.writeByte(0x7979 ^ (int) 995688876523682153L);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void sendCodeJ(int code) {
        ByteStream ms = new ByteStream((int) -7455652012802167333L ^ 0x2dc0);
        try {
            ms.writeByte(0x2561 ^ 0x2570);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void sendCodeK(int code) {
        ByteStream ms = new ByteStream((int) 4988718751844164760L ^ 0x6483);
        try {
            ms.writeByte(0x527 ^ (int) -1830219288632359627L);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void sendCodeL(int code) {
        ByteStream ms = new ByteStream((int) -6157147373312145444L ^ 0x07c7);
        try {
            ms.writeByte((int) -9208833658457134929L ^ 0x68BC);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }



    public final void sendCodeM(int code) {
        ByteStream ms = new ByteStream(0x135d ^ 0x1346);
        try {
            ms.writeByte((int) -6617307884482956488L ^ 0x732c);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    private void send(ByteStream message) {
        CommandSender.getInstance().dispatch(message);
    }

    @Override
    public final void dispose() {
        NetSession.getInstance().dispose();
    }

    /** Sends the stats entry picked in the stats screen: its kind, index and slot (cmd 27, sub 35). */
    public final void sendStats(byte kind, int index, byte slot) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(35);
            ms.writeByte(kind);
            ms.writeInt(index);
            ms.writeByte(slot);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    // Command 27, sub-command 67: the option picked in the HUD's tab dialog, after the dialog's type.
    public final void sendChoice(byte type, int index) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(67);
            ms.writeByte(type);
            ms.writeInt(index);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    // Command 27, sub-command 22, no payload: the HUD menu button's request.
    public final void trigger() {
        sendSub(22);
    }

    // Command 27, sub-command 23, no payload: the level button's request on the menu screen.
    public final void onLevelClicked() {
        sendSub(23);
    }

    // The popup menu's requests on the id it was opened for (cmd 27, sub-commands after the menu buttons' 22 and 23).
    public final void sendMap(int code) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(24);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void sendSelect(int code) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(25);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void sendOpen(int code) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(26);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void sendUse(int code) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(27);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void runWithIntF(int code) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(28);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }
    /** An amount of an entry, asked for in an editor row's dialog (cmd 27, sub 76). */
    public final void runWithIntF(int code, int amount) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(76);
            ms.writeInt(code);
            ms.writeInt(amount);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void sendRequest(int code) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(29);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void sendAccept(int code) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(30);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void sendRemove(int code) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(31);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void sendConfirm(int code) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(32);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }
    public final void sendCancel(int code) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(33);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }
    /** The challenge panel's requests (invented, cmd 27 subs 62-64): the way to the challenge, enter it, leave it. */
    public final void sendChallengeRoute() {
        sendSub(62);
    }

    public final void sendChallengeEnter() {
        sendSub(63);
    }

    public final void sendChallengeLeave() {
        sendSub(64);
    }

    /** The story menu panel's requests (invented, cmd 27 subs 59-60): ask for a choice; pick an option of it by its index. */
    public final void requestChoice() {
        sendSub(59);
    }

    public final void pickOption(int index) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(60);
            ms.writeInt(index);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    /** Asks the server for the session's state again, when the menu's project page closes (invented, cmd 27 sub 65). */
    public final void refreshSession() {
        sendSub(65);
    }

    /** A cmd-27 request with its sub-command and no payload. */
    private void sendSub(int sub) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(sub);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void sendInvite(int code) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(34);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }
    /** The action list's row entry, by its data code (cmd 27, sub 46). */
    public final void sendButtons(int buttonData) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(46);
            ms.writeInt(buttonData);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    /** The action list's submit button (cmd 27, sub 61, no payload). */
    public final void submit() {
        sendSub(61);
    }

    /** The option list dialog's string button (cmd 27, sub 47, no payload). */
    public final void sendString() {
        sendSub(47);
    }

    /** The option dialog's direction button: asks for the player's option (cmd 27, sub 72). */
    public final void sendDirection() {
        sendSub(72);
    }

    /** The score tab's record request for the id of the row it was clicked on (cmd 27, sub 36). */
    public final void sendRecord(int code) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(36);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }
    /** The id of the owner of the object the player's body touched (cmd 27, sub 48); stamps the session's send time. */
    public final void sendStringPair(String ownerId) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(48);
            ms.writeUTF(ownerId);
            com.a.c.Session.current.lastSendMillis = System.currentTimeMillis();
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    /** The text typed into the report dialog (cmd 27, sub 37). */
    public final void sendText(String text) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(37);
            ms.writeUTF(text);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    /** Plays the card picked in the collection grid (cmd 27, sub 38). */
    public final void sendCard(int id) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(38);
            ms.writeInt(id);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void handleCommand(int code) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(39);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void handleRequest(int code) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(40);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void reset(int code) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(41);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void performAction(int code) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(42);
            ms.writeInt(code);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void openChapters() {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(52);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    /** The value of the item-list entry that was clicked (cmd 27, sub 43). */
    public final void dispatch(String value) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(43);
            ms.writeUTF(value);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    /** The action button's request (cmd 27, sub 44, no payload). */
    public final void dispatch() {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(44);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    /** The row picked in the list panel: its index (cmd 27, sub 53). */
    public final void sendListRow(int index) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(53);
            ms.writeInt(index);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    /** The row clicked in the row list panel: its id (cmd 27, sub 54). */
    public final void sendRow(int id) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(54);
            ms.writeInt(id);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    /** The options panel's click request (cmd 27, sub 45, no payload). */
    public final void handleClick() {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(45);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }

    /** Asks for the list of the record the item window opens on, by its key (cmd 27, sub 71). */
    public final void sendReport(int key) {
        ByteStream ms = new ByteStream(27);
        try {
            ms.writeByte(71);
            ms.writeInt(key);
            send(ms);
            ms.closeStreams();
        } catch (Exception e) {
        }
    }
}
