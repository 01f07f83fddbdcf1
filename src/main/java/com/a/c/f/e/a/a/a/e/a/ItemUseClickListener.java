package com.a.c.f.e.a.a.a.e.a;

import com.game.core.GameApp;
import com.a.c.c.j.Item;
import com.game.core.ui.screen.play.hud.panel.ItemActions;
import com.game.core.ui.screen.play.hud.panel.dialog.ItemActionDialog;
import com.game.core.ui.screen.play.hud.slot.ItemSlot;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ItemUseClickListener extends ClickListener {
    private GameMenu.MenuPanel panel;

	ItemUseClickListener(final GameMenu.MenuPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void clicked(final InputEvent event, final float x2, final float y) {
        // opens the action dialog for the item in the use slot
        ItemActionDialog dialog = GameApp.instance.getScreen().windows.get(ItemActionDialog.class);
        // The slot and its item are read at click time, so the dialog shows whatever the use slot
        // holds now, even if that is null.
        ItemSlot slot = panel.useSlot;
        Item item = panel.useSlot.getItem();
        ItemActionDialog.ItemAction action = ItemActions.USE;
        ItemActionDialog.ItemAction[] actions = new ItemActionDialog.ItemAction[0x67fe
                ^ 0x67ff];
        // The computed index must fall inside the computed array length, or this store throws
        // ArrayIndexOutOfBoundsException.
        actions[0x3db1 ^ (int) -2856081195173659215L] = ItemActions.USE;
        dialog.show(slot, item, action, actions);
    }
}
