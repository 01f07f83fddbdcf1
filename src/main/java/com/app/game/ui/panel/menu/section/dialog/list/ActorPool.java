package com.app.game.ui.panel.menu.section.dialog.list;

import com.badlogic.gdx.utils.Pool;

/** The list panel's row buttons, reused each time its rows are set again. */
final class ActorPool extends Pool<ListPanel.RowButton> {
    private final ListPanel owner;

    ActorPool(ListPanel owner) {
        this.owner = owner;
    }

    @Override
    protected ListPanel.RowButton newObject() {
        return owner.new RowButton("", owner.getRenderer());
    }
}
