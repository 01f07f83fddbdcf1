/*
 * Opens the HUD's ItemMenu for the item in the owning MenuPanel's actionSlot, offering
 * ItemActions.SECONDARY, and mirrors the use-slot listener with a different slot and option.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SecondaryActionClickListener extends ClickListener {
	private MenuPanel panel;

    SecondaryActionClickListener(final MenuPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void clicked(final InputEvent event, final float x2, final float y) {
        // opens the action dialog for the item in the action slot
        ItemMenu dialog = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        ItemButton slot = panel.actionSlot;
        // The item is read on each click, so it reflects the slot's current contents rather than
        // what it held when the listener was built.
        Item item = panel.actionSlot.getItem();
        ItemMenu.Option action = ItemActions.SECONDARY;
        ItemMenu.Option[] actions = new ItemMenu.Option[(int) 7858874164004813362L
                ^ 0x7a33];
        // SECONDARY goes at a constant index; any other entries stay null, and SECONDARY is also
        // passed on its own to show.
        actions[(int) 2184538151928744227L ^ 0x4923] = ItemActions.SECONDARY;
        dialog.show(slot, item, action, actions);
    }
}
