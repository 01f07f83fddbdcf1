package com.a.c.f.e.a.a.a.e.a;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the item options for the listener's holder when clicked.
 */
final class ActionClickListener extends ClickListener {

    private LevelSelectScreen.Frame listener;

    ActionClickListener(LevelSelectScreen.Frame listener) {
        this.listener = listener;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Reads listener.slotTwo each click, so a holder swapped after construction is used;
        // DEFAULT_ACTION is both the direction and the only option offered.
        MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class).show(this.listener.slotTwo, this.listener.slotTwo.getItem(), ItemActions.DEFAULT_LISTENER, new ItemMenu.Option[]{ItemActions.DEFAULT_LISTENER});
    }
}
