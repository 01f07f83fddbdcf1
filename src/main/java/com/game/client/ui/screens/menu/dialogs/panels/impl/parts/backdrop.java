package com.game.client.ui.screens.menu.dialogs.panels.impl.parts;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** The backdrop dialog's view: the table it is laid out in, under the dialog's root. */
public class backdrop extends Table {
    public final Table root;

    /**
     * Only keeps the table; it is not added as a child here.
     */
    public backdrop(Table root) {
        this.root = root;
    }
}
