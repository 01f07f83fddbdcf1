/*
 * Builds and sends small client messages. Each public send method allocates a ByteStream, writes
 * one leading header byte, optionally adds one int or one UTF string, passes the stream to
 * sendMessage, then closes it. sendMessage forwards every stream to the shared CommandSender, so
 * all senders use one dispatch path. Callers reach the class through a lazily created single
 * instance, and dispose shuts down the NetSession rather than anything this class holds.
 */
package com.app.cache2.net;
import com.game.client.net.CommandSender;
import com.game.client.net.NetSession;
import com.badlogic.gdx.utils.Disposable;
import com.quasavik.a.a.ByteStream;

/**
 * Sends simple commands, one message each. Each method writes the header and
 * its value, dispatches {@code sendMessage(writer)}, and closes the streams.
 */
public final class StatService implements Disposable
   {
	
	/**
	 * Holds the object handed out by getInstance. It stays null until the first call and is never
	 * reset afterwards, not even by dispose.
	 */
	private static StatService instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static StatService getInstance() {
        if (instance == null) {
            instance = new StatService();
        }
        return instance;
    }
       
	/**
	 * Uses the same field order as every sender here: the header byte first, then the payload.
	 */
	public final void sendName(String name) {
		ByteStream writer = new ByteStream(
                (int) 842693783433783246L ^ 0x27eb);
                try {
                    writer.writeByte((int) -2460537221430623954L ^ 0x412f);

                    // The string is written just as passed. A null name reaches writeUTF
                    // unchanged.
                    writer.writeUTF(name);
                    // Dispatch runs before closeStreams, so CommandSender receives the writer
                    // while it is still open.
                    sendMessage(writer);
                    writer.closeStreams();
                } catch (Exception e) {
        }
    }
	
    /**
     * Int senders such as this one write exactly two fields: the header byte, then the value
     * through writeInt.
     */
    public final void sendId(int id) {
        ByteStream writer = new ByteStream(
                (int) -1691383749234642243L ^ 0x3298);
        try {
            writer.writeByte(32679 ^ 32677);
            writer.writeInt(id);
            sendMessage(writer);
            writer.closeStreams();
        } catch (Exception e) {
        }
    }   
    
    public final void sendLevel(int level) {
        ByteStream writer = new ByteStream(
                (int) 3512694794658795153L ^ 0x4eb4);
        try {
            writer.writeByte(23250 ^ 23249);
            writer.writeInt(level);
            sendMessage(writer);
            writer.closeStreams();
        } catch (Exception e) {
        }
    }

    /**
     * No range check is made on the value; negative or very large ints are written exactly as
     * given.
     */
    public final void sendGold(int gold) {
        ByteStream writer = new ByteStream(
                (int) -1104420255704279831L ^ 0x14cc);
        try {
            writer.writeByte(17495 ^ 17491);
            writer.writeInt(gold);
            sendMessage(writer);
            writer.closeStreams();
        } catch (Exception e) {
        }
    }

    /**
     * Sends a header-only message: nothing follows the header byte, so that byte alone identifies
     * the message.
     */
    public final void sendAction() {
        ByteStream writer = new ByteStream(
                (int) 3115760247944261479L ^ 0x2f42);
        try {
            writer.writeByte((int) -5032943527579846759L ^ 0x779c);
            sendMessage(writer);
            writer.closeStreams();
        } catch (Exception e) {
        }
    }
  
    /**
     * Has the same shape as sendAction, a single header byte with no payload. Only the constructor
     * argument and header expressions differ.
     */
    public final void sendCommand() {
        ByteStream writer = new ByteStream(
                (int) 7580944060026720044L ^ 0xf09);
        try {
            writer.writeByte((int) -8839299993773780611L ^ 0x517b);
            sendMessage(writer);
            writer.closeStreams();
        } catch (Exception e) {
        }
    }
	
    public final void sendItem(int item) {
        ByteStream writer = new ByteStream(
                (int) 5609878053430768700L ^ 0x3419);
        try {
            writer.writeByte(10677 ^ 10674);
            writer.writeInt(item);
            sendMessage(writer);
            writer.closeStreams();
        } catch (Exception e) {
        }
    }
    
    public final void sendSlot(int slot) {
        ByteStream writer = new ByteStream(
                (int) 3099817866212415777L ^ 0x1904);
        try {
            writer.writeByte(9900 ^ 9892);
            writer.writeInt(slot);
            sendMessage(writer);
            writer.closeStreams();
        } catch (Exception e) {
        }
    }

    /**
     * Is the third header-only sender. Like sendAction and sendCommand, it takes no parameters and
     * writes no payload.
     */
    public final void sendRequest() {
        ByteStream writer = new ByteStream(
                (int) 4894735770666944743L ^ 0x48c2);
        try {
            writer.writeByte((int) -3035561972893455962L ^ 0x69af);
            sendMessage(writer);
            writer.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void sendStatus(int status) {
        ByteStream writer = new ByteStream(
                (int) 51007482578862242L ^ 0x87);
        try {
            writer.writeByte((int) 464812403134059954L ^ 0x55b8);
            writer.writeInt(status);
            sendMessage(writer);
            writer.closeStreams();
        } catch (Exception e) {
        }
    }
   
    public final void sendHp(int hp) {
        ByteStream writer = new ByteStream(
                (int) -8131648133974177456L ^ 0x4975);
        try {
            writer.writeByte((int) 2478364741618136620L ^ 0x7627);
            writer.writeInt(hp);
            sendMessage(writer);
            writer.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void sendMp(int mp) {
        ByteStream writer = new ByteStream(
                (int) -5758705619494235675L ^ 0x11c0);
        try {
            writer.writeByte((int) 2360942483229120244L ^ 0x16f8);
            writer.writeInt(mp);
            sendMessage(writer);
            writer.closeStreams();
        } catch (Exception e) {
        }
    }

    public final void sendExp(int exp) {
        ByteStream writer = new ByteStream(
                (int) -4615665043634114256L ^ 0x3115);
        try {
            writer.writeByte((int) 6418527593909218436L ^ 0x6c89);
            writer.writeInt(exp);
            sendMessage(writer);
            writer.closeStreams();
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the other senders, its constructor argument is a plain int XOR with no cast from a
     * long.
     */
    public final void sendPoint(int point) {
        ByteStream writer = new ByteStream(
                27733 ^ 27760);
        try {
            writer.writeByte(7433 ^ 7431);
            writer.writeInt(point);
            sendMessage(writer);
            writer.closeStreams();
        } catch (Exception e) {
        }
    }
    
    public final void sendQuantity(int quantity) {
        ByteStream writer = new ByteStream(
                (int) 2506630651537535315L ^ 0x3176);
        try {
            writer.writeByte(9289 ^ 9286);
            writer.writeInt(quantity);
            sendMessage(writer);
            writer.closeStreams();
        } catch (Exception e) {
        }
    }

    /**
     * Is the second string sender. The text follows the header byte through writeUTF, as in
     * sendName.
     */
    public final void sendNotice(String text) {
        ByteStream writer = new ByteStream(
                (int) -5963513299667506236L ^ 0x2be1);
        try {
            writer.writeByte((int) 5902133681522228083L ^ 0x3b63);
            writer.writeUTF(text);
            sendMessage(writer);
            writer.closeStreams();
        } catch (Exception e) {
        }
    }

    /**
     * Every public sender ends here. CommandSender.getInstance() is looked up on each call rather
     * than stored in a field.
     */
    private void sendMessage(ByteStream message) {
        CommandSender.getInstance().dispatch(message);
    }

    @Override
    public final void dispose() {
        // Disposes the NetSession singleton only. This object stays in the instance field, so
        // getInstance keeps returning it afterwards.
        NetSession.getInstance().dispose();
    }
}
