package com.game.client.screens.ingame.hud.windows.common.inventory.slots;

import com.game.client.GameApp;
import com.game.client.GameSession;
import com.game.client.model.items.ItemData;
import com.game.client.screens.ingame.hud.windows.common.ItemOptions;
import com.game.client.screens.ingame.hud.windows.common.popups.ItemCatalog;
import com.game.client.screens.ingame.hud.windows.panels.TextPanel;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener extends ClickListener {

    private TextPanel owner;
    private ButtonPool parentButton;

    ButtonClickListener(ButtonPool parentButton, TextPanel owner) {
        this.parentButton = parentButton;
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ItemCatalog.OptionItem selectedItem = parentButton.entry.active && !GameSession.state.locked
                ? ItemOptions.ENABLED
                : ItemOptions.DISABLED;

        ItemCatalog catalog = GameApp.INSTANCE.getScreen()
                .windows.open(ItemCatalog.class);
        TextPanel panel = owner;
        ItemData item = owner.getItem();
        ItemCatalog.OptionItem[] options = new ItemCatalog.OptionItem[0x267f ^ (int) 1833942071795263102L];
        options[(int) 815624356913744773L ^ 0xb85] = selectedItem;

        catalog.show(
                panel,
                item,
                selectedItem,
                options
        );
    }

}
