package com.a.c.f.e.a.a.a.r.a;

/** Holder of the target type ClickHandlerSecondary forwards a completed click to. */
final class ClickTargets {
    /**
     * Never instantiated; the class only holds the nested type.
     */
    private ClickTargets() {
    }

    /** Something told of a click on its actor. */
    interface SecondaryTarget {
        void onClicked();
    }
}
