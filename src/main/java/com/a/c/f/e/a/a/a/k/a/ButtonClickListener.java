/*
 * Opens the HUD's item menu when a pooled item button is clicked, listing USE, PRIMARY and the
 * shared itemPool option, with USE also passed as the key option.
 */
package com.a.c.f.e.a.a.a.k.a;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.game.text.ItemButton;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener extends ClickListener {

    private ItemButton textItem;
    private ButtonPool pool;

    ButtonClickListener(ButtonPool pool, ItemButton textItem) {
        this.pool = pool;
        this.textItem = textItem;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The menu is looked up through the current game screen's HUD layer on every click rather
        // than stored.
        final ItemMenu optionList = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        final ItemButton item = textItem;
        // The item is read when the click happens, so a button reused from the pool shows its
        // current item.
        final Item content = textItem.getItem();
        final ItemMenu.Option key = ItemActions.USE;
        ItemMenu.Option[] selects = new ItemMenu.Option[]{
                ItemActions.USE,
                ItemActions.PRIMARY,
                MenuOptions.itemPool
        };

        optionList.show(item, content, key, selects);
    }
}
