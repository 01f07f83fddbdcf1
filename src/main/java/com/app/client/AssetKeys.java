package com.app.client;

/** Keys of the encrypted assets; hidden, so blank. */
public final class AssetKeys {
    /**
     * final fixes only the reference; the array contents stay writable by anyone.
     */
    public static final byte[] textureKey = new byte[16];
}
