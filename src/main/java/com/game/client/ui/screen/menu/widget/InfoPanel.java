/*
 * A table aligned top-left. setContent replaces all its children with a 40-high title row, then
 * one 28-high row per line, each left-aligned.
 */
package com.game.client.ui.screen.menu.widget;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.app.ui.fonts.FontRegistry;
import com.game.client.view.ui.actor.TextActor;

/** Shows a title over a few lines of text. */
public final class InfoPanel extends ParentFirstVisibilityActor {
    public InfoPanel(SpriteRenderer renderer) {
        super(renderer);
        top().left();
    }

    public void setContent(String title, String[] lines) {
        // Clearing first keeps repeated calls from stacking rows.
        clearChildren();
        add(new TextActor(title, renderer, FontRegistry.headerFont)).height(40.0f).left().row();
        // An empty array leaves only the title. A null array throws in this loop.
        for (String line : lines) {
            add(new TextActor(line, renderer, FontRegistry.bodyFont)).height(28.0f).left().row();
        }
    }
}
