package com.app.client.ui.screens.menu.entries.panels.options.actions;

import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ThemedButton;

/** The control of one of the options page's entries; no line says what it changes, so it changes nothing. */
public final class AdvancedEntryAction extends ThemedButton {
    /**
     * Only passes the renderer to ThemedButton, and no listener is attached here.
     */
    public AdvancedEntryAction(SpriteRenderer host) {
        super(host);
    }
}
