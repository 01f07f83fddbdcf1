package com.app.client.ui.screen.menu.game.tabs.player.panels;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The player screen's general tab: the player's stats lines side by side, figures, counts and sizes (com.a.c.f.e.a.a.a.f). */
public class GeneralTabPanel extends ParentFirstVisibilityActor {
    public GeneralTabPanel(SpriteRenderer renderer) {
        super(renderer);
        // Content sits at the top with 20 of padding. The three cells go into one row, grow, and
        // stand 30 apart.
        top().pad(20f);
        add(new com.a.c.f.e.a.a.a.f.gridTable(renderer)).grow().space(30f);
        add(new com.a.c.f.e.a.a.a.f.Grid(renderer)).grow().space(30f);
        add(new com.a.c.f.e.a.a.a.f.Measure(renderer)).grow().space(30f);
    }
}
