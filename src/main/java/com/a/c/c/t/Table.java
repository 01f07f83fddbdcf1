package com.a.c.c.t;

/** A body actor's record: time (health) left of its total, label, pointer status and visibility. */
public final class Table {
    public long timeLeft;
    public long total;
    public String label;
    public int status;
    public boolean visible;

    public Table(Object owner) {
    }
}
