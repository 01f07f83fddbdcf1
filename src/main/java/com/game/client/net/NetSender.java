/*
 * Turns client actions into request messages and passes each one to a shared dispatcher. Every
 * public send method follows one pattern. It creates a ByteStream from a constant expression,
 * writes a leading byte with writeByte and appends its arguments as ints or a boolean. It then
 * hands the stream to send, which forwards it to the CommandSender singleton, and closes the
 * streams. One sender is shared through the lazily created static instance. dispose releases the
 * NetSession singleton rather than anything held here.
 */
package com.game.client.net;

import com.badlogic.gdx.utils.Disposable;
import com.quasavik.a.a.ByteStream;

// Builds request messages (command, sub-command, payload) and hands them to send().
public final class NetSender implements Disposable {
    /**
     * Set on the first getInstance call and never cleared, not even by dispose.
     */
    private static NetSender instance;

    /**
     * Builds the sender only when none exists yet; every later call returns that same object.
     */
    public static NetSender getInstance() {
        if (instance == null) {
            instance = new NetSender();
        }
        return instance;
    }

    /**
     * The payload is four ints in argument order: x1, y1, x2, y2. Nothing checks that the corners
     * are ordered or in range.
     */
    public void sendRect(int x1,int y1,int x2,int y2){
        ByteStream message = new ByteStream(0xab8 ^ (int) -1347228024101139825L);
        try {
            message.writeByte(0x6ed0 ^ (int) -1695397241553916208L);
            message.writeInt(x1);
            message.writeInt(y1);
            message.writeInt(x2);
            message.writeInt(y2);
            // Each method calls send() before closeStreams(). All fields, including the sub-command,
            // are written before the message is handed off.
            send(message);
            // Any exception from writing, send or closeStreams is swallowed, so callers get no sign
            // that a request failed.
            message.closeStreams();
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes a single int after the leading byte, with no check on the value.
     */
    public void sendLevel(int level){
        ByteStream message = new ByteStream(0x417a ^ (int) 9068430297082642746L);
        try {
            message.writeByte(0x53b ^ (int) -828689149211966150L);
            message.writeInt(level);
            send(message);
            message.closeStreams();
        } catch (Exception ignored) {

        }
    }

    /**
     * Same layout as sendLevel, a leading byte and then one int, but built from its own constant
     * expressions.
     */
    public void sendMode(int level){
        ByteStream message = new ByteStream(0x3b12 ^ (int) -8330369553431250096L);
        try {
            message.writeByte(0x2088 ^ 0x2089);
            message.writeInt(level);
            send(message);
            message.closeStreams();
        } catch (Exception ignored) {

        }
    }

    /**
     * Writes the row, then the number of entries in rects, then two ints per entry: element 0 and
     * one more element of that entry. The count goes through writeByte, so it uses the same
     * width as the sub-command. Empty rects sends a count of zero and no pairs.
     */
    public void sendRows(int row,int[][] rects){
        ByteStream ms = new ByteStream(0x147 ^ 0x17f);
        try {
            ms.writeByte((int) 3146593916946509506L ^ 0x6ec3);
            ms.writeInt(row);
            ms.writeByte(rects.length);
            // For each entry, r[0] is written and then the element at a computed index. A null
            // rects, a null entry or an entry too short for that index throws before send is
            // reached. The catch then drops the whole message, so no partial row list goes out.
            for (int[] r : rects){
                ms.writeInt(r[0]);
                ms.writeInt(r[0x7468 ^ (int) -3897371826833034135L]);
            }
            send(ms);
            ms.closeStreams();
        } catch (Exception ignored) {

        }
    }

    /**
     * Carries only the leading byte, with no payload.
     */
    public void sendSignal(){
        ByteStream ms = new ByteStream(0x134f ^ (int) -1774231602495220977L);
        try {
            ms.writeByte((int) 8732231342462354121L ^ 0x42cb);
            send(ms);
            ms.closeStreams();
        } catch (Exception ignored) {

        }
    }


    /**
     * The payload is two ints, id first and then value, and the order is the only thing that tells
     * them apart.
     */
    public void sendPair2(int id,int value){
        ByteStream message = new ByteStream(0x6dd7 ^ 0x6d93);
        try {
            message.writeByte((int) -4706846598032776467L ^ 0x22ec);
            message.writeInt(id);
            message.writeInt(value);
            send(message);
            message.closeStreams();
        } catch (Exception ignored) {

        }
    }

    /**
     * The payload is a single int holding the slot.
     */
    public void sendSlot(int slot) {
        ByteStream message = new ByteStream(0x31b7 ^ 0x31f9);
        try {
            message.writeByte((int) -297004375862145796L ^ 0xcfd);
            message.writeInt(slot);
            send(message);
            message.closeStreams();
        } catch (Exception ignored) {
        }
    }

    /**
     * sendPing, sendAck, sendReport and sendQuery each carry only the leading byte and differ
     * solely in their constant expressions.
     */
    public void sendPing() {
        ByteStream message = new ByteStream((int) -705625760517323858L ^ 0x3ec);
        try {
            message.writeByte(0x28d3 ^ 0x28d1);
            send(message);
            message.closeStreams();
        } catch (Exception ignored) {

        }
    }

    public void sendAck() {
        ByteStream message = new ByteStream(0x954 ^ (int) 5636349255430965530L);
        try {
            message.writeByte(0x398b ^ (int) -8511910712862295671L);
            send(message);
            message.closeStreams();
        } catch (Exception ignored) {

        }
    }

    public void sendReport() {
        ByteStream message = new ByteStream((int) -6644744822764572717L ^ 0x6fe4);
        try {
            message.writeByte((int) 2757968920768954800L ^ 0x41b1);
            send(message);
            message.closeStreams();
        } catch (Exception ignored) {

        }
    }

    public void sendQuery() {
        ByteStream message = new ByteStream(0x1a32 ^ (int) -2911478851588580746L);
        try {
            message.writeByte(0x4468 ^ (int) -9163745456855956376L);
            send(message);
            message.closeStreams();
        } catch (Exception ignored) {

        }
    }


    /**
     * The payload is one value written with writeBoolean after the leading byte.
     */
    public void sendToggle(boolean on){
        ByteStream message = new ByteStream(0x7432 ^ 0x7470);
        try {
            message.writeByte(0x37a4 ^ (int) 4550301774602319780L);
            message.writeBoolean(on);
            send(message);
            message.closeStreams();
        } catch (Exception ignored){
        }
    }

    /**
     * Same layout as sendToggle, a leading byte then one boolean, built from its own constants.
     */
    public void sendToggle2(boolean on){
        ByteStream message = new ByteStream(0x2910 ^ (int) -4079881926591108770L);
        try {
            message.writeByte(0x36fa ^ 0x36fa);
            message.writeBoolean(on);
            send(message);
            message.closeStreams();
        } catch (Exception ignored){
        }
    }


    /**
     * The payload is a single int taken from the argument unchanged.
     */
    public void sendCode(int i){
        ByteStream message = new ByteStream(0x7676 ^ (int) 575485721712817728L);
        try {
            message.writeByte((int) 643740470102469088L ^ 0x29e0);
            message.writeInt(i);
            send(message);
            message.closeStreams();

        } catch (Exception ignored){
        }
    }

    /**
     * Same layout as sendCode, a leading byte then one int, with its own constants.
     */
    public void sendCode2(int i){
        ByteStream message = new ByteStream(0x7cd0 ^ (int) -1558293274056164120L);
        try {
            message.writeByte(0x6033 ^ (int) -1062431379813277645L);
            message.writeInt(i);
            send(message);
            message.closeStreams();

        } catch (Exception ignored){
        }
    }

    /**
     * This is the only path by which messages leave the class. Anything it throws is caught and
     * ignored by the calling method.
     */
    private void send(ByteStream message) {
        CommandSender.getInstance().dispatch(message);
    }

    @Override
    public final void dispose() {
        // Tears down the NetSession singleton while leaving instance set, so getInstance still
        // returns this sender after dispose.
        NetSession.getInstance().dispose();
    }
}
