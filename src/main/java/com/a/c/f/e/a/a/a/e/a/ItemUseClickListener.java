/*
 * Opens the HUD's ItemMenu for the item in the owning MenuPanel's useSlot, offering
 * ItemActions.USE.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ItemUseClickListener extends ClickListener {
    private MenuPanel panel;

	ItemUseClickListener(final MenuPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void clicked(final InputEvent event, final float x2, final float y) {
        // opens the action dialog for the item in the use slot
        ItemMenu dialog = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        ItemButton slot = panel.useSlot;
        // The item is read on each click, so it reflects the slot's current contents rather than
        // what it held when the listener was built.
        Item item = panel.useSlot.getItem();
        ItemMenu.Option action = ItemActions.USE;
        ItemMenu.Option[] actions = new ItemMenu.Option[0x67fe
                ^ 0x67ff];
        // USE goes at a constant index; any other array entries stay null and are passed to show
        // as they are.
        actions[0x3db1 ^ (int) -2856081195173659215L] = ItemActions.USE;
        // USE is passed twice, once on its own and once inside the options array, with the slot
        // given as the menu's anchor.
        dialog.show(slot, item, action, actions);
    }
}
