package com.a.c.g;

/**
 * Holds page names and a flag. Reset recomputes the flag and clears pages.
 */
public final class pageNames {
    public String[] pages;
    public boolean first;

    public final void reset() {
        first = ((int) 3405128202018909449L ^ 0x6d09) != 0;
        pages = null;
    }
}
