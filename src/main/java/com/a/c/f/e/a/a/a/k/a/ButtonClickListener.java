package com.a.c.f.e.a.a.a.k.a;

import com.app.game.Game;
import com.a.c.c.j.Item;
import com.app.game.ui.screens.common.widgets.buttons.TextItem;
import com.app.game.ui.screens.common.widgets.menu.AssetRegistry;
import com.app.game.ui.screens.common.widgets.menu.AssetRegistryItemKey;
import com.app.game.ui.screens.common.widgets.menu.options.OptionList;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the option list for one pooled button and the item it currently shows.
 */
final class ButtonClickListener extends ClickListener {

    private TextItem textItem;
    private ButtonPool pool;

    ButtonClickListener(ButtonPool pool, TextItem textItem) {
        this.pool = pool;
        this.textItem = textItem;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        final OptionList optionList = Game.instance.getUi().popups.get(OptionList.class);
        final TextItem item = textItem;
        // The item is read at click time, since a pooled button may have been reused for different
        // content since this listener was created.
        final Item content = textItem.getItem();
        final AssetRegistryItemKey key = AssetRegistry.ITEM;
        // Offers the item, name and item-pool options.
        OptionList.OptionItem[] selects = new OptionList.OptionItem[]{
                AssetRegistry.ITEM,
                AssetRegistry.NAME,
                AssetRegistry.ITEM_POOL
        };

        optionList.hide(item, content, key, selects);
    }
}
