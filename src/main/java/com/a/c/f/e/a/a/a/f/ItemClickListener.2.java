package com.a.c.f.e.a.a.a.f;

import com.a.c.GameHolder;
import com.a.c.f.e.a.a.a.ItemAction;
import com.a.c.f.e.a.a.a.j.OptionItem;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ItemClickListener extends ClickListener {
    private ItemButton button;
    private ButtonPool pool;

    ItemClickListener(ButtonPool pool, ItemButton button) {
        this.pool = pool;
        this.button = button;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // A button with no item does nothing, so no options open.
        if (button.getItem() == null) return;
        // Opens options with primary preselected and offers primary, then secondary.
        GameHolder.instance.getSession().profile.get(OptionItem.class)
                .setup(button, button.getItem(),
                        ItemAction.primary,
                        new OptionItem.Choice[] { ItemAction.primary, ItemAction.secondary });
    }
}
