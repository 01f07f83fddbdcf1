/*
 * Builds client command messages and passes each one, through a single shared NetHost, to
 * CommandSender. Every sender method follows the same sequence: it creates a ByteStream with an
 * int argument, writes a leading int, and may append one payload value (a byte, boolean, string or
 * int). It then hands the stream to dispatch and closes it. Any exception in that sequence is
 * caught and dropped, so callers get no sign of failure. dispose releases nothing held here and
 * instead forwards to the NetSession singleton.
 */
package com.game.client.net;
import com.badlogic.gdx.utils.Disposable;
import com.quasavik.a.a.ByteStream;

// Builds outgoing command messages and hands each one to dispatch.
public final class NetHost implements Disposable {

    /**
     * Created lazily by getInstance and never cleared in this class, so the same object survives a
     * call to dispose.
     */
    private static NetHost instance;

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static NetHost getInstance() {
        if (instance == null) {
            instance = new NetHost();
        }
        return instance;
    }
    
    public final void connect() {
        
        // Each sender passes its own constant expression to the constructor. The value picks the
        // message, so two senders sharing a value would be indistinguishable to a receiver.
        ByteStream msg = new ByteStream(0x4285 ^ 0x42bd);
        try {
            
            // Senders with no payload write only this leading int before dispatch.
            msg.writeInt((int) 7118513349402303626L ^ 0x1c88);
            this.dispatch(msg);
            // closeStreams runs only after dispatch returns, so dispatch must be done with the
            // stream before this call.
            msg.closeStreams();
            
        } catch (Exception e) {
            
        }
    }
    
    public final void sendLogin() {
        
        ByteStream msg = new ByteStream(0x20a5 ^ 0x209d);
        try {
            
            // This follows the same pattern as connect: a leading int with no payload.
            msg.writeInt(0x3118 ^ (int) -162069341079064293L);
            this.dispatch(msg);
            msg.closeStreams();
            
        } catch (Exception e) {
            
        }
    }
    
    public final void sendUpdate(final int value) {
        
        ByteStream msg = new ByteStream(0x63a7 ^ 0x6393);
        try {
            
            msg.writeInt(0x5ebf ^ (int) 1347306497448631998L);
            // The payload always follows the leading int, and this write order fixes the message
            // layout.
            msg.writeByte(value);
            this.dispatch(msg);
            msg.closeStreams();
            
        } catch (Exception e) {
            
        }
    }
    
    public final void sendPing() {
        
        ByteStream msg = new ByteStream(0x4d56 ^ 0x4d6f);
        try {
            
            // This is another sender whose message carries only its leading int.
            msg.writeInt(0x30d6 ^ 0x30d6);
            this.dispatch(msg);
            msg.closeStreams();

        } catch (Exception e) {
            
        }
    }
    
    public final void reloadIndexed(final int xpid) {
        
        ByteStream msg = new ByteStream((int) -7416484423618496826L ^ 0x76c4);
        try {
            
            msg.writeInt(0x2c28 ^ (int) 2938309190164163624L);
            // The int argument goes through writeByte, as in sendUpdate, sendCode2, sendIndex,
            // loadRange, sendHealth and sendAction.
            msg.writeByte(xpid);
            this.dispatch(msg);
            msg.closeStreams();

        } catch (Exception e) {
            
        }
    }
    
    public final void sendToggle(boolean flag) {
        
        ByteStream msg = new ByteStream((int) 8536101991602989300L ^ 0x28f6);
        try {
            
            msg.writeInt((int) 8591843588998970217L ^ 0x3b68);
            // sendToggle is the only sender with a boolean payload.
            msg.writeBoolean(flag);
            this.dispatch(msg);
            msg.closeStreams();

        } catch (Exception e) {
            
        }
    }
    
    public final void loadNamed(java.lang.String smName) {
        
        ByteStream msg = new ByteStream((int) 8880138518509130196L ^ 0x11ee);
        try {
            
            msg.writeInt(0x4981 ^ 0x4981);
            // Only this sender carries a string payload. A null name goes straight to writeUTF,
            // and any exception it raises is dropped by the catch below.
            msg.writeUTF(smName);
            this.dispatch(msg);
            msg.closeStreams();
            
        } catch (Exception e) {
            
        }
    }
    
    public final void sendCode(int xpid) {
        
        ByteStream msg = new ByteStream(0x4d1c ^ (int) 8081072493177097504L);
        try {
            
            msg.writeInt(0x6944 ^ 0x6944);
            // This writes the argument as a full int, while sendCode2 sends its argument through
            // writeByte.
            msg.writeInt(xpid);
            this.dispatch(msg);
            msg.closeStreams();

        } catch (Exception e) {
            
        }
    }
    
    public final void sendCode2(int xpid) {
        
        ByteStream msg = new ByteStream(0xcda ^ 0xce4);
        try {
            
            msg.writeInt(0x8ac ^ (int) -7422509962087102292L);
            // Only the writeByte payload separates this from sendCode, so callers should not
            // expect the same encoding of xpid.
            msg.writeByte(xpid);
            this.dispatch(msg);
            msg.closeStreams();
            
        } catch (Exception e) {
            
        }
    }
    
    public final void sendRetry() {
        
        ByteStream msg = new ByteStream(0x149f ^ 0x14da);
        try {
            
            // This is another message with no payload beyond its leading int.
            msg.writeInt(0x664b ^ 0x664b);
            this.dispatch(msg);
            msg.closeStreams();

        } catch (Exception e) {
            
        }
    }
    
    public final void sendIndex(int Index) {
        
        ByteStream msg = new ByteStream((int) -2658840517231496007L ^ 0x34fc);
        try {
            
            // The leading int comes from two literals here rather than a long cast.
            msg.writeInt(0x7e06 ^ 0x7e07);
            msg.writeByte(Index);
            this.dispatch(msg);
            msg.closeStreams();
            
        } catch (Exception e) {
            
        }
    }
    
    public final void loadRange(int xpid) {
        
        ByteStream msg = new ByteStream((int) 7091199917200252856L ^ 0x1ffd);
        try {
            
            msg.writeInt(0x5dcb ^ (int) 4282311212789685705L);
            msg.writeByte(xpid);
            this.dispatch(msg);
            msg.closeStreams();
            
        } catch (Exception e) {
            
        }
    }
    
    public final void sendHealth(int xpid) {
        
        ByteStream msg = new ByteStream(0x4081 ^ (int) -8173551093339373372L);
        try {
            
            msg.writeInt(0x1289 ^ 0x128a);
            msg.writeByte(xpid);
            this.dispatch(msg);
            msg.closeStreams();

        } catch (Exception e) {
            
        }
    }
    
    public final void loadFromCache() {
        
        ByteStream msg = new ByteStream(0x5321 ^ (int) 5928472396666262372L);
        try {
            
            msg.writeInt(0x4145 ^ (int) -6288578474990878399L);
            this.dispatch(msg);
            msg.closeStreams();
            
        } catch (Exception e) {
            
        }
    }
    
    public final void execute() {
        
        ByteStream msg = new ByteStream(0x49df ^ 0x4998);
        try {
            
            // Same empty-payload shape as sendRetry and sendPing.
            msg.writeInt(0x2dfc ^ 0x2dfc);
            this.dispatch(msg);
            msg.closeStreams();

        } catch (Exception e) {
            
        }
    }
    
    public final void sendSize(int xpid) {
        
        ByteStream msg = new ByteStream((int) 4684634195408993622L ^ 0x3d11);
        try {
            
            msg.writeInt(0x1a4d ^ (int) 4696731533438884428L);
            // Besides sendCode, this is the only sender that writes its argument with writeInt.
            msg.writeInt(xpid);
            this.dispatch(msg);
            msg.closeStreams();

        } catch (Exception e) {
            
        }
    }
    
    
    
    public final void sendAction(final int value) {
        
        ByteStream msg = new ByteStream((int) 3547097087562763275L ^ 0x4c3f);
        try {
            
            msg.writeInt((int) 7367120564894330167L ^ 0x6d37);
            // The last constant-based sender, with the same byte payload shape as sendUpdate.
            msg.writeByte(value);
            this.dispatch(msg);
            msg.closeStreams();

        } catch (Exception e) {
            
        }
    }

    /**
     * All senders route through this one method to CommandSender's singleton, so a change of
     * transport only needs changing here.
     */
    private void dispatch(ByteStream message) {
        CommandSender.getInstance().dispatch(message);
    }

    @Override
    public final void dispose() {
        // This only forwards to NetSession, and the instance field stays set, so getInstance still
        // returns this object afterwards.
        NetSession.getInstance().dispose();
    }

    /** Asks for the page of the ranking with this id (cmd 69 after the list requests, sub 5). */
    public final void requestRanking(int id) {
        // Unlike the other senders, this uses plain literals for both the constructor argument and
        // the leading int.
        ByteStream msg = new ByteStream(69);
        try {
            msg.writeInt(5);
            msg.writeByte(id);
            this.dispatch(msg);
            msg.closeStreams();
        } catch (Exception e) {
        }
    }
}
