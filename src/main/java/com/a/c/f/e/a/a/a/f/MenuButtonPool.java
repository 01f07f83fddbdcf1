/*
 * Pool that builds item buttons for one menu, drawing their labels from that menu's label pool and
 * wiring each to a click listener that knows this pool.
 */
package com.a.c.f.e.a.a.a.f;

import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class MenuButtonPool extends Pool {
    private ButtonGroup<Button> group;

    private ItemMenu menu;

    {
        // Every button this pool creates joins this one group, so their checked states are managed
        // together.
        group = new ButtonGroup<>();
    }

    MenuButtonPool(ItemMenu menu) {
        this.menu = menu;
    }

    @Override
    protected final Object newObject() {
        MenuButtonPool self = this;
        ItemButton button = new ItemButton(self.menu.labelPool);
        self.group.add(button);
        button.addListener(new MenuItemClickListener(self, button));
        return button;
    }
}
