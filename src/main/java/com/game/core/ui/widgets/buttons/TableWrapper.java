package com.game.core.ui.widgets.buttons;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;

/** Puts a table in a scroll pane, so what does not fit the size given can be scrolled to. */
public final class TableWrapper {
    private TableWrapper() {
    }

    public static Actor wrap(Table table) {
        // Returns the pane, not the table: the returned actor is the one to add to a layout.
        return ScrollPaneFactory.createScrollPane(table);
    }
}
