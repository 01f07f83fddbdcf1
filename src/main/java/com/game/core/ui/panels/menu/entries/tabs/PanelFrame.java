package com.game.core.ui.panels.menu.entries.tabs;

import com.a.a.c.SpriteRenderer;
import com.app.client.ui.screen.menu.game.tabs.ScreenActor;

/** The actor a tab panel lays over its entries (a ScreenActor, as the player screen's). */
public final class PanelFrame extends ScreenActor {
    /**
     * Only passes the skin on; everything else comes from ScreenActor.
     */
    public PanelFrame(SpriteRenderer skin) {
        super(skin);
    }
}
