package com.a.c.f.e.a.a.a.e.a;

import com.a.c.GameCore;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.GameStage;
import com.a.c.f.e.a.a.a.GameStage.ActionCallback;
import com.a.c.f.e.a.a.a.j.OptionsPanel;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * On click, opens a swap in the options panel for the tile set's first button and the item it
 * holds.
 */
final class ButtonClickOne extends ClickListener {
    private TileActions.TileSet tileSet;

    ButtonClickOne(TileActions.TileSet tileSet) {
        this.tileSet = tileSet;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        OptionsPanel optionsPanel = GameCore.instance.getGameStage().topPanel.find(OptionsPanel.class);
        TileActions.TileButton button = tileSet.firstButton;
        Item item = tileSet.firstButton.getItem();
        ActionCallback callback = GameStage.callback;
        OptionsPanel.OptionItem[] options = new OptionsPanel.OptionItem[2];
        options[0] = GameStage.callback;
        // Index is 1 (43 ^ 46 = 5, 5 / 3 = 1), so both slots of the two-element array are filled
        // before swap.
        options[(43 ^ 46) / 3] = GameStage.inventoryPanel;
        optionsPanel.swap(button, item, callback, options);
    }
}
