package com.a.c.f.e.a.a.a.e.a;

import com.a.c.GameApp;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ActionCallback;
import com.a.c.f.e.a.a.a.ItemAction;
import com.a.c.f.e.a.a.a.j.OptionsDialog;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Same as ClickListenerFirst but for the entry's secondItem slot. Keep both in step when changing
 * the options or callback.
 */
final class ClickListenerSecond extends ClickListener {
    private ItemPanel.Entry owner;

    ClickListenerSecond(ItemPanel.Entry owner_) {
        this.owner = owner_;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        OptionsDialog ui = GameApp.instance.getUi().
                dialogs.get(
                        OptionsDialog.class);

        ItemPanel.ItemSlot slot = owner.secondItem;
        // The slot is read on every click, so a replaced secondItem is picked up without
        // re-registering the listener.
        Item item = owner.secondItem.getItem();
        
        ActionCallback resultCallback = ItemAction.leftTable;
        ui.show(slot, item, resultCallback, new OptionsDialog.OptionItem[]{
                ItemAction.leftTable,
                ItemAction.itemPool
        });
    }
}
