package com.a.c.f.e.a.a.a.r.a;

/** Holder of the target type ClickHandlerPrimary forwards a completed click to. */
final class ClickHandlers {
    /**
     * Never instantiated; the class only holds the nested type.
     */
    private ClickHandlers() {
    }

    /** Something released by a click on its actor. */
    interface ClickTarget {
        void release();
    }
}
