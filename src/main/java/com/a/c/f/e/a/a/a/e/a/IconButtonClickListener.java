package com.a.c.f.e.a.a.a.e.a;

import com.a.c.Game;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.OptionList;
import com.a.c.f.e.a.a.a.j.Menu;
import com.game.text.ItemTable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class IconButtonClickListener extends ClickListener {
    private IconBar.MenuEntry menu;

    IconButtonClickListener(IconBar.MenuEntry un) {
        this.menu = un;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float px1, float px2) {
        Menu target = Game.instance.getGameScreen().mainSlot.get(Menu.class);
        ItemTable table = this.menu.leftTable;
        Item item = this.menu.leftTable.getItem();
        OptionList options = MenuOptions.itemPool;
        Menu.Option[] choices = new Menu.Option[0x7310 ^ 0x7311];
        choices[0x59e8 ^ (int) 2628037252302789096L] = MenuOptions.itemPool;
        target.open(table, item, options, choices);
    }
}
