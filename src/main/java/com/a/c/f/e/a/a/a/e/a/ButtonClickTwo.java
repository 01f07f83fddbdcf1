package com.a.c.f.e.a.a.a.e.a;

import com.a.c.GameCore;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.GameStage;
import com.a.c.f.e.a.a.a.GameStage.ActionCallback;
import com.a.c.f.e.a.a.a.j.OptionsPanel;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Same as the first-button click, but swaps the tile set's tileButton and its item.
 */
final class ButtonClickTwo extends ClickListener {
    private TileActions.TileSet tileSet;

    ButtonClickTwo(TileActions.TileSet tileSet) {
        this.tileSet = tileSet;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        OptionsPanel optionsPanel = GameCore.instance.getGameStage().topPanel.find(OptionsPanel.class);
        TileActions.TileButton button = tileSet.tileButton;
        Item item = tileSet.tileButton.getItem();
        ActionCallback callback = GameStage.callback;
        // Length is 2 (56 ^ 34 = 26, 26 / 11 = 2), matching the two entries written below.
        OptionsPanel.OptionItem[] options = new OptionsPanel.OptionItem[(56 ^ 34) / 11];
        options[0] = GameStage.callback;
        // Index is 1 (25622 ^ 31518 = 7944, 7944 / 5168 = 1), the array's last slot.
        options[(25622 ^ 31518) / 5168] = GameStage.inventoryPanel;
        optionsPanel.swap(button, item, callback, options);
    }
}
