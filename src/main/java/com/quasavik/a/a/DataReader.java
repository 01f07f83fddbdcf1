/*
 * Declares the typed reads a message decoder supplies, each throwing IOException when the input
 * fails or ends before the value is complete.
 */
package com.quasavik.a.a;

import java.io.IOException;

public interface DataReader {
    public boolean readBoolean() throws IOException;

    public byte readByte() throws IOException;

    public short readShort() throws IOException;

    public int readInt() throws IOException;

    public long readLong() throws IOException;

    public float readFloat() throws IOException;

    public String readUTF() throws IOException;

    /**
     * ByteStream reads an int length followed by that many bytes.
     */
    public byte[] readBytes() throws IOException;
}
