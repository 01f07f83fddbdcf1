package com.game.core.ui.menu.screens.main.panels;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.client.ui.screen.PanelType;
import com.game.client.ui.screen.menu.panel.settings.SettingsPanel;

/** A menu panel (a SettingsPanel) whose entries (title, hint, widget) always show; skin is the renderer its widgets are built with. */
public class Panel extends SettingsPanel {
    protected final SpriteRenderer skin;

    public Panel(SpriteRenderer skin, PanelType type) {
        super(skin, type);
        this.skin = skin;
    }

    protected final void addEntry(String title, String hint, Actor widget) {
        addPlatformChildren(title, hint, widget, () -> true);
    }
}
