package com.a.c.f.e.a.a.a.e.a;

import com.game.core.GameApp;
import com.a.c.c.j.Item;
import com.game.core.ui.screen.play.hud.panel.ItemActions;
import com.game.core.ui.screen.play.hud.panel.dialog.ItemActionDialog;
import com.game.core.ui.screen.play.hud.slot.ItemSlot;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActionClickListener extends ClickListener {
	private GameMenu.MenuPanel panel;

    ActionClickListener(final GameMenu.MenuPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void clicked(final InputEvent event, final float x2, final float y) {
        // opens the action dialog for the item in the action slot
        ItemActionDialog dialog = GameApp.instance.getScreen().windows.get(ItemActionDialog.class);
        // The slot and its item are read at click time, so the dialog reflects the action slot's
        // current contents, even if empty.
        ItemSlot slot = panel.actionSlot;
        Item item = panel.actionSlot.getItem();
        ItemActionDialog.ItemAction action = ItemActions.SECONDARY;
        ItemActionDialog.ItemAction[] actions = new ItemActionDialog.ItemAction[(int) 7858874164004813362L
                ^ 0x7a33];
        // The computed index must fall inside the computed array length, or this store throws
        // ArrayIndexOutOfBoundsException.
        actions[(int) 2184538151928744227L ^ 0x4923] = ItemActions.SECONDARY;
        dialog.show(slot, item, action, actions);
    }
}
