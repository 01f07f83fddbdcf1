package com.app.core;

/**
 * Versions of the client's type tables, sent to the server in the client-info request (cmd 0).
 */
public final class TypeTables {
    /**
     * These are plain mutable statics that stay 0 until written.
     */
    public static int typeId;
    public static int recipeVersion;
    public static int tableVersion;
    public static int packetId;
}
