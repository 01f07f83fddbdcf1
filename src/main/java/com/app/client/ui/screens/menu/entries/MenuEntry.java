package com.app.client.ui.screens.menu.entries;

/** A menu page's entry, as far as its pages use it: the condition that decides whether it is listed. */
public final class MenuEntry {
    /**
     * The constructor is private, so this is never instantiated and serves only to hold Condition.
     */
    private MenuEntry() {
    }

    public interface Condition {
        boolean isMet();
    }
}
