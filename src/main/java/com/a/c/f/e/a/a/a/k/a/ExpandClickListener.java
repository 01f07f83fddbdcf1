package com.a.c.f.e.a.a.a.k.a;

import com.app.game.Game;
import com.a.c.c.j.Item;
import com.app.game.ui.screens.common.widgets.buttons.TextItem;
import com.app.game.ui.screens.common.widgets.menu.AssetRegistry;
import com.app.game.ui.screens.common.widgets.menu.AssetRegistryKey;
import com.app.game.ui.screens.common.widgets.menu.options.OptionList;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the option list for the panel's own text item when the panel is clicked, offering the
 * text-panel and item-pool options.
 */
final class ExpandClickListener extends ClickListener {

    private ExpandableButtons.Panel panel;

    ExpandClickListener(ExpandableButtons.Panel panel) {
        this.panel = panel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The option list is looked up from the shared popup registry on each click rather than
        // held, so the current popup instance is used.
        final OptionList optionList = Game.instance.getUi().popups.get(OptionList.class);
        final TextItem textItem = panel.textItem;
        final Item item = panel.textItem.getItem();
        final AssetRegistryKey key = AssetRegistry.TEXT_PANEL;
        OptionList.OptionItem[] selects = new OptionList.OptionItem[]{
                AssetRegistry.TEXT_PANEL,
                AssetRegistry.ITEM_POOL
        };

        optionList.hide(textItem, item, key, selects);
    }
}
