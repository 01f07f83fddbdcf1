/*
 * Handles a click on an inventory item button by opening the HUD's item menu for that button's
 * item. The menu is looked up from the game screen's HUD layer at click time, and the primary item
 * action is offered both as the default and as an entry in the option list.
 */
package com.a.c.f.e.a.a.a.s;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener
        extends ClickListener {
    /**
     * The button this listener is attached to; its item is read on every click, so a button reused
     * with another item opens the menu for that item.
     */
    private ItemButton outer;
    private ButtonPool pool;

    ButtonClickListener(ButtonPool pool,
            ItemButton button) {
        this.pool = pool;
        this.outer = button;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ItemMenu menu = MainGame.instance.getGameScreen()
                .hudLayer.get(ItemMenu.class);
        ItemButton button = this.outer;
        Item item = this.outer.getItem();
        ItemMenu.Option action = ItemActions.primaryAction;
        // Only the first slot is set below; any further slots stay null.
        ItemMenu.Option[] actions = new ItemMenu.Option[7330 ^ (int) -1068720045158294365L];
        actions[9996 ^ 9996] = ItemActions.primaryAction;
        menu.show(
                button, item, action, actions);
    }
}
