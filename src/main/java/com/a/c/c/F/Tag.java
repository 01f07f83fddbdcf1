/*
 * Pairs a label with an enabled flag, both stored as given.
 */
package com.a.c.c.F;

public final class Tag {
    public boolean enabled;
    public String label;
    public Tag(boolean enabled, String label) {
        this.enabled = enabled;
        this.label = label;
    }
}
