package com.a.c.c.e;

import com.a.c.c.j.Item;

public final class CacheHolderEpsilon {
    public Item entryPrimary;
    public String label = "";

    /**
     * Like its siblings Alpha to Delta (it also serves as the registry's zeta holder): the entry is cleared before it is dropped, and the label is
     * left empty rather than null.
     */
    public final void clear() {
        if (this.entryPrimary != null) {
            this.entryPrimary.clear();
            this.entryPrimary = null;
        }
        this.label = "";
    }
}
