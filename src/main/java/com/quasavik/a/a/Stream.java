/*
 * Groups ByteSink under one type that ByteStream implements, adding no members.
 */
package com.quasavik.a.a;

public interface Stream
        extends ByteSink {
}
