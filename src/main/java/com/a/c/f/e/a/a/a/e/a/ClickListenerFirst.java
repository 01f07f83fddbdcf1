package com.a.c.f.e.a.a.a.e.a;

import com.a.c.GameApp;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ActionCallback;
import com.a.c.f.e.a.a.a.ItemAction;
import com.a.c.f.e.a.a.a.j.OptionsDialog;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the options dialog for the entry's forwordItem slot when clicked. The event and
 * coordinates are ignored, so any click on the attached actor acts the same.
 */
final class ClickListenerFirst extends ClickListener {
    private ItemPanel.Entry owner;

    ClickListenerFirst(ItemPanel.Entry owner_) {
        this.owner = owner_;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        OptionsDialog ui = GameApp.instance.getUi().
                dialogs.get(
                        OptionsDialog.class);

        ItemPanel.ItemSlot slot = owner.forwordItem;
        Item item = owner.forwordItem.getItem();
        
        // leftTable serves as both the result callback and the first listed option, followed by
        // itemPool.
        ActionCallback resultCallback = ItemAction.leftTable;
        ui.show(slot, item, resultCallback, new OptionsDialog.OptionItem[]{
                ItemAction.leftTable,
                ItemAction.itemPool
        });
    }
}
