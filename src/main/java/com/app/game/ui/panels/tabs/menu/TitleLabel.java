package com.app.game.ui.panels.tabs.menu;

import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.SpriteActor;

/** The menu panel's content area under its tab bar; the typing and choice panels are stacked in it. */
final class TitleLabel extends SpriteActor {
    private final MenuPanel panel;

    /**
     * Only passes the renderer up; it draws as a plain sprite actor.
     */
    TitleLabel(MenuPanel panel, SpriteRenderer renderer) {
        super(renderer);
        this.panel = panel;
    }
}
