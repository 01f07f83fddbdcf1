package com.app.client.ui.screen.menu.game.tabs.player.panels;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The player screen's equipment tab; nothing in the tree says which slots it lists, so it is empty. */
public class EquipmentSlotList extends ParentFirstVisibilityActor {
    /**
     * Adds no children and only passes the renderer up.
     */
    public EquipmentSlotList(SpriteRenderer renderer) {
        super(renderer);
    }
}
