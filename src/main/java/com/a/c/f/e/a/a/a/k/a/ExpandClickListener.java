/*
 * Opens the HUD's item menu for the panel's current item button when clicked, offering only
 * SECONDARY and the shared itemPool option.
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

final class ExpandClickListener extends ClickListener {

    private ExpandableButtons.Panel panel;

    ExpandClickListener(ExpandableButtons.Panel panel) {
        this.panel = panel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        final ItemMenu optionList = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        // The panel's textItem field is read at click time, so this follows whatever button the
        // panel holds then.
        final ItemButton textItem = panel.textItem;
        final Item item = panel.textItem.getItem();
        // SECONDARY is the key option here, whereas the per-button listener passes USE and adds
        // PRIMARY.
        final ItemMenu.Option key = ItemActions.SECONDARY;
        ItemMenu.Option[] selects = new ItemMenu.Option[]{
                ItemActions.SECONDARY,
                MenuOptions.itemPool
        };

        optionList.show(textItem, item, key, selects);
    }
}
