package com.a.c.f.e.a.a.a.s;

import com.game.client.GameApp;
import com.a.c.c.j.Item;
import com.game.client.ui.screens.game.hud.panels.ItemActions;
import com.game.client.ui.screens.game.hud.panels.PrimaryAction;
import com.game.client.ui.screens.game.hud.panels.menus.ItemMenu;
import com.game.client.ui.screens.game.hud.widgets.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener
        extends ClickListener {
    private ItemButton outer;
    private ButtonPool pool;

    ButtonClickListener(ButtonPool pool,
            ItemButton button) {
        this.pool = pool;
        this.outer = button;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ItemMenu menu = GameApp.instance.getGameScreen()
                .windows.get(ItemMenu.class);
        ItemButton button = this.outer;
        Item item = this.outer.getItem();
        PrimaryAction action = ItemActions.primaryAction;
        ItemMenu.Action[] actions = new ItemMenu.Action[7330 ^ (int) -1068720045158294365L];
        actions[9996 ^ 9996] = ItemActions.primaryAction;
        menu.show(
                button, item, action, actions);
    }
}
