package com.ui.button;

import com.app.client.Game;
import com.a.c.c.j.Item;
import com.app.client.frontend.screens.game.ui.model.ItemSlot;
import com.app.client.frontend.screens.game.ui.widgets.ItemActions;
import com.app.client.frontend.screens.game.ui.widgets.ItemActions$30;
import com.app.client.frontend.screens.game.ui.widgets.heroes.HeroController;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActionClickListener extends ClickListener {

    private MenuScreen.ItemRow row;

    ActionClickListener(MenuScreen.ItemRow row) {
        super();
        this.row = row;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The hero controller is looked up from the game screen's engine on every click.
        final HeroController hero
                = Game.profiler.getGameScreen()
                .engine
                .getSystem(HeroController.class);

        // Slot and item are read from the row at click time, so the action uses whatever the row
        // holds when clicked.
        final ItemSlot slot = row.slot;

        final Item item = row.slot.getItem();

        // The same default listener is passed both as the direct listener and as the only element
        // of the listener array.
        final ItemActions$30 listener = ItemActions.DEFAULT_LISTENER;

        final HeroController.Listener[] listeners
                = new HeroController.Listener[1];

        listeners[0] = ItemActions.DEFAULT_LISTENER;

        hero.useItem(slot, item, listener, listeners);
    }
}
