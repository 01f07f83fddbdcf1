package com.game.client.screens.panels.main.views.tabs.collection.cards;

import com.badlogic.gdx.utils.Pool;
import com.game.client.screens.panels.BasePanel;
import com.game.client.ui.screens.menu.main.tabs.collection.view.CardGrid;

/**
 * Pool of the card buttons CardPanel's list shows, each drawn with its owner's renderer.
 */
final class ButtonPool extends Pool<CardGrid.CardButton> {
    private final BasePanel owner;

    ButtonPool(BasePanel owner) {
        this.owner = owner;
    }

    @Override
    protected final CardGrid.CardButton newObject() {
        return new CardGrid.CardButton(owner.getRenderer());
    }
}
