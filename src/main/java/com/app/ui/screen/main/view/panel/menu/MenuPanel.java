package com.app.ui.screen.main.view.panel.menu;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.client.screen.menu.MenuScreen;
import com.game.client.ui.screen.PanelType;
import com.game.client.ui.screen.menu.panel.settings.SettingsPanel;

/**
 * A page of the menu screen with items (title, note and the item's control), laid out as the settings page
 * lays its rows; context is the renderer its controls are built with. onClose() runs when the page, once
 * shown, is hidden again.
 */
public class MenuPanel extends SettingsPanel {
    protected final SpriteRenderer context;
    private boolean open;

    public MenuPanel(MenuScreen screen, PanelType type) {
        super(screen.getSpriteRenderer(), type);
        this.context = screen.getSpriteRenderer();
    }

    protected final void addMenuItem(String title, String note, Actor control) {
        // Each item is added with a condition that always returns true.
        addPlatformChildren(title, note, control, () -> true);
    }

    @Override
    protected void hide() {
        // Only marks the page as having been open; onHidden acts on this mark.
        open = true;
    }

    @Override
    public void onHidden() {
        // The mark makes onClose run once per hide, and never for an onHidden call with no hide
        // before it.
        if (open) {
            open = false;
            onClose();
        }
    }

    protected void onClose() {
    }
}
