package com.a.c.f.e.a.a.a.k.a;

import com.a.c.Game;
import com.a.c.f.e.a.a.a.Registry;
import com.a.c.f.e.a.a.a.j.ItemCatalog;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Bound to one button at creation, so clicks always refer to that button rather than the owner's
 * current selection.
 */
final class DeselectClickListener extends ClickListener {

    private ButtonPool pool;
    private ItemButton button;

    DeselectClickListener (ButtonPool pool, ItemButton button) {
        this.pool = pool;
        this.button = button;
    }

    @Override
    public void clicked (InputEvent event, float x, float y) {
        ItemCatalog catalog = Game.instance.getRegistry().pools.get(ItemCatalog.class);
        // Preselects firstOption and offers three choices: first, last or empty.
        catalog.setup(button, button.getItem(),
                Registry.firstOption, new ItemCatalog.OptionItem[] { Registry.firstOption, Registry.lastOption, Registry.emptyOption });
    }
}
