package com.a.c.f.e.a.a.a;

/** Holder of the host type that ClickAction and KeyUpListener hide (OverlayPanel is one). */
final class HostView {
    /**
     * This is only a holder for the nested type and is never instantiated.
     */
    private HostView() {
    }

    /** A window that a click on it, or ENTER, takes off the screen. */
    interface ActorHost {
        void hide();
    }
}
