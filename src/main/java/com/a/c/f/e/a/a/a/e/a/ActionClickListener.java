package com.a.c.f.e.a.a.a.e.a;

import com.game.client.Game;
import com.game.client.ui.screens.main.panels.widgets.Direction;
import com.game.client.ui.screens.main.panels.widgets.pools.ItemPool;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the item options for the listener's holder when clicked.
 */
final class ActionClickListener extends ClickListener {

    private LevelSelectScreen.Listener listener;

    ActionClickListener(LevelSelectScreen.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Reads listener.holder each click, so a holder swapped after construction is used;
        // DEFAULT_ACTION is both the direction and the only option offered.
        Game.instance.getContext().registry.get(ItemPool.class).showOptions(this.listener.holder, this.listener.holder.getItem(), Direction.DEFAULT_ACTION, new ItemPool.OptionItem[]{Direction.DEFAULT_ACTION});
    }
}
