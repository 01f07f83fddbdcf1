package com.app.client.ui.screen.menu.game.tabs.player.panels;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The player screen's general tab; nothing in the tree says what it lists, so it is empty. */
public class GeneralTabPanel extends ParentFirstVisibilityActor {
    public GeneralTabPanel(SpriteRenderer renderer) {
        super(renderer);
    }
}
