package com.game.client.ui.screen;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/**
 * A page of the menu, named by its type. Each time it is shown (the show walk calls its hook) it is filled
 * again by refresh(), then onShow() runs.
 */
public abstract class MenuPage extends ParentFirstVisibilityActor {
    public final PanelType type;

    public MenuPage(SpriteRenderer renderer, PanelType type) {
        super(renderer);
        this.type = type;
    }

    @Override
    protected void hide() {
        // refresh runs before onShow, so onShow sees the page already filled.
        refresh();
        onShow();
    }

    public void refresh() {
    }

    protected void onShow() {
    }
}
