package com.game.core.ui.menu.screens.main.panels;

import com.a.a.c.SpriteRenderer;
import com.app.client.ui.screens.menu.entries.panels.EntryPanel;
import com.game.client.ui.screen.PanelType;

/** A menu panel whose entries (title, hint, widget) always show (EntryPanel.addEntry); skin is the renderer its widgets are built with. */
public class Panel extends EntryPanel {
    protected final SpriteRenderer skin;

    public Panel(SpriteRenderer skin, PanelType type) {
        super(skin, type);
        // The same renderer EntryPanel gets is kept as skin, for subclasses to build their widgets
        // with.
        this.skin = skin;
    }
}
