package com.app.client.ui.screens.menu.entries.panels;

import com.a.a.c.SpriteRenderer;
import com.app.client.ui.screens.menu.entries.MenuEntry;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.client.ui.screen.PanelType;
import com.game.client.ui.screen.menu.panel.settings.SettingsPanel;

/**
 * A menu page of entries (title, note and the entry's control), laid out as the settings page lays its rows;
 * host is the renderer the page's controls are built with.
 */
public class EntryPanel extends SettingsPanel {
    protected final SpriteRenderer host;

    public EntryPanel(SpriteRenderer renderer, PanelType type) {
        super(renderer, type);
        this.host = renderer;
    }

    protected final void addEntry(String title, String note, Actor control) {
        // The constant true condition means this entry is always listed.
        addPlatformChildren(title, note, control, () -> true);
    }

    /** Adds the entry only when its condition is met; extra, when given, stands in the row under the control. */
    protected final void addConditionalEntry(String title, String note, Actor control, Actor extra, MenuEntry.Condition condition) {
        // The condition is handed over unevaluated, but extra below is decided by its value at
        // this call only.
        addPlatformChildren(title, note, control, condition::isMet);
        // If the condition turns true later, extra will not appear. row() ends the row so that the
        // next entry starts below it.
        if (extra != null && condition.isMet()) {
            add(extra).growX().row();
        }
    }
}
