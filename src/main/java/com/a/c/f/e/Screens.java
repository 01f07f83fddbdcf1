package com.a.c.f.e;

import com.a.a.c.NinePatchCache;

/** The frame the full-screen windows are drawn in (its image name sits in the hidden string tables: blank). */
public final class Screens {
    /**
     * Built once when the class loads and shared by every full-screen window.
     */
    public static final NinePatchCache screen = NinePatchCache.get("", 20);

    private Screens() {
    }
}
