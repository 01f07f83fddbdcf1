/*
 * Holds one shared static string, EMPTY, for use across the application.
 */
package com.app.core;

public final class Constants {

    public static String EMPTY = "";
}
