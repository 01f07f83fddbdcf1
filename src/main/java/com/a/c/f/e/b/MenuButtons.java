package com.a.c.f.e.b;

/** The menu's buttons; its reset button (ResetClickListener) calls resetState(). They keep no state of their own yet. */
final class MenuButtons {
    static void resetState() {
    }
}
