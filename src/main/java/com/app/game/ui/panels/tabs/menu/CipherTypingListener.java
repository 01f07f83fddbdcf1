package com.app.game.ui.panels.tabs.menu;

import com.github.tommyettinger.textra.TypingAdapter;

/** The typing panel's listener on its dialogue label; it reacts to no typing event of its own. */
final class CipherTypingListener extends TypingAdapter {
    private final MenuPanel.TypingPanel panel;

    /**
     * Holds the typing panel it serves; it overrides none of TypingAdapter's callbacks.
     */
    CipherTypingListener(MenuPanel.TypingPanel panel) {
        this.panel = panel;
    }
}
