/*
 * Adds byte-array output, stream cleanup and a message flag to DataReader.
 */
package com.quasavik.a.a;

public interface ByteSink
        extends DataReader {
    public byte[] toBytes();

    public void closeStreams();

    public byte getFlag();
}
