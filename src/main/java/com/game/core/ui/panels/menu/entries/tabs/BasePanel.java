package com.game.core.ui.panels.menu.entries.tabs;

import com.app.client.screen.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.client.ui.screen.PanelType;
import com.game.core.ui.panels.menu.entries.EntryPanel;

/** A menu panel of entries on the game screen, named by its type; refresh() runs each time it is shown. */
public class BasePanel extends EntryPanel {
    public final PanelType type;

    public BasePanel(GameScreen screen, PanelType type) {
        super(screen.getSpriteRenderer());
        this.type = type;
    }

    @Override
    protected final void refreshRows() {
        refresh();
    }

    protected void refresh() {
    }

    /**
     * Lays the header over the entries, once (refresh() hands the same header each time); it is no entry, so the
     * entries keep their indexes. Nothing in the tree says where its title and hint show (both are hidden strings).
     */
    protected final void addHeader(String title, String hint, Actor header) {
        // The parent test makes a repeat call with the same header do nothing; title and hint are
        // not used here.
        if (header.getParent() != this) {
            addActor(header);
        }
    }
}
