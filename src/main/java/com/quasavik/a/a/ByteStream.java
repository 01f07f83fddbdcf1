/*
 * Encodes or decodes a flagged message over in-memory Java data streams, using DataOutputStream's
 * big-endian primitives and length-prefixed modified-UTF strings. Write methods append to a
 * growing buffer that toBytes copies out, and read methods consume the supplied array in the order
 * the sender wrote it. Only the streams for the constructor's mode are created, so calling a write
 * method on a reading instance, or toBytes or a read method on a writing one, throws
 * NullPointerException. closeStreams checks each stream for null and ignores any exception.
 */
package com.quasavik.a.a;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Message buffer: built for writing when created from a flag alone,
 * built for reading when created from a flag and received bytes.
 */
public final class ByteStream
        implements Stream {
    private byte flag;
    private ByteArrayOutputStream byteOut;
    private DataOutputStream dataOut;
    private ByteArrayInputStream byteIn;
    private DataInputStream dataIn;
    /**
     * Set only by the writing constructor, to the creation time in milliseconds; reading instances
     * keep 0.
     */
    private long startTime;

    public ByteStream(int n) {
        // Narrows to the low eight bits, so 200 becomes -56 and 256 becomes 0.
        this((byte)n);
    }

    private ByteStream(byte by) {
        this.flag = by;
        this.byteOut = new ByteArrayOutputStream();
        this.dataOut = new DataOutputStream(this.byteOut);
        this.startTime = System.currentTimeMillis();
    }

    public ByteStream(byte by, byte[] byArray) {
        this.flag = by;
        this.byteIn = new ByteArrayInputStream(byArray);
        this.dataIn = new DataInputStream(this.byteIn);
    }

    @Override
    public final byte getFlag() {
        return this.flag;
    }

    @Override
    public final byte[] toBytes() {
        // Returns a new array of every byte written so far; the instance can keep writing
        // afterwards.
        return this.byteOut.toByteArray();
    }

    @Override
    public final void closeStreams() {
        try {
            if (this.byteIn != null) {
                this.byteIn.close();
            }
            if (this.byteOut != null) {
                this.byteOut.close();
            }
            if (this.dataIn != null) {
                this.dataIn.close();
            }
            if (this.dataOut != null) {
                this.dataOut.close();
            }
        }
        catch (Exception e) {
            // Closing byte-array streams has no effect in the JDK, so nothing here needs handling.
            return;
        }
    }

    @Override
    public final boolean readBoolean() throws IOException {
        return this.dataIn.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        return this.dataIn.readByte();
    }

    @Override
    public final short readShort() throws IOException {
        return this.dataIn.readShort();
    }

    @Override
    public final int readInt() throws IOException {
        return this.dataIn.readInt();
    }

    @Override
    public final long readLong() throws IOException {
        return this.dataIn.readLong();
    }

    @Override
    public final float readFloat() throws IOException {
        return this.dataIn.readFloat();
    }

    @Override
    public final String readUTF() throws IOException {
        return this.dataIn.readUTF();
    }

    /**
     * Writes one byte, 1 for true and 0 for false.
     */
    public final void writeBoolean(boolean bl) throws IOException {
        this.dataOut.writeBoolean(bl);
    }

    /**
     * Keeps only the low eight bits of n.
     */
    public final void writeByte(int n) throws IOException {
        this.dataOut.writeByte(n);
    }

    public final void writeFloat(float f2) throws IOException {
        this.dataOut.writeFloat(f2);
    }

    public final void writeInt(int n) throws IOException {
        this.dataOut.writeInt(n);
    }

    public final void writeLong(long l2) throws IOException {
        this.dataOut.writeLong(l2);
    }

    /**
     * Prefixes the encoded bytes with a two-byte length and throws UTFDataFormatException past
     * 65535 encoded bytes.
     */
    public final void writeUTF(String string) throws IOException {
        this.dataOut.writeUTF(string);
    }

    // Reads an int length prefix followed by that many bytes
    @Override
    public final byte[] readBytes() throws IOException {
        // Int length prefix: bytes 00 00 00 03 allocate three bytes; a negative prefix throws
        // NegativeArraySizeException.
        byte[] byArray = new byte[this.dataIn.readInt()];
        // Copies as many bytes as remain, up to the array length; with fewer left, the array's
        // tail stays zero.
        this.dataIn.read(byArray);
        return byArray;
    }
}
