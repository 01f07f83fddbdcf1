/*
 * Serializable holder of an int command, byte payload and two int counts.
 */
package com.app.cache2;

import java.io.Serializable;

public final class Frame implements Serializable {
    public int cmd;
    public byte[] data;
    public int size;
    public int length;

}
