package com.a.c.f.e.a.a.a;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.game.core.ui.screens.PanelStyle;
import com.game.core.ui.screens.hud.windows.tabs.TabbedPanel;

import java.util.function.BooleanSupplier;

/**
 * A tab window (TabbedPanel) whose tabs each have a condition: a tab is added the first time the window is shown
 * with its condition holding; refreshTabs() then runs on each showing.
 */
public class TabbedActor extends TabbedPanel {
    protected final SpriteRenderer skin;
    private final Array<Object[]> pending = new Array<>();

    public TabbedActor(SpriteRenderer skin, PanelStyle style) {
        super(skin, style);
        this.skin = skin;
    }

    public final void addTab(String title, String icon, Actor content, BooleanSupplier condition) {
        pending.add(new Object[] { title, icon, content, condition });
    }

    @Override
    protected void buildContent() {
        for (int i = 0; i < pending.size; i++) {
            final Object[] tab = pending.get(i);
            if (((BooleanSupplier) tab[3]).getAsBoolean()) {
                addTab((String) tab[0], (String) tab[1], (Actor) tab[2]);
                pending.removeIndex(i--);
            }
        }
        refreshTabs();
    }

    protected void refreshTabs() {
    }
}
