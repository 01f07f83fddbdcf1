/*
 * Mutable pair of a long timestamp and an active flag.
 */
package com.a.c.c;

public final class Stamped {

    public long timestamp;
    public boolean active;
}
