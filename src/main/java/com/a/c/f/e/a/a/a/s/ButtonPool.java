/*
 * Supplies reusable item buttons for an inventory panel through libGDX's Pool, whose obtain calls
 * newObject when no freed button is available. Each new button is built against the panel's group,
 * wired to a click listener that holds this pool, and registered in the pool's own ButtonGroup.
 */
package com.a.c.f.e.a.a.a.s;

import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class ButtonPool extends Pool {
    /**
     * Coordinates the checked state of every button this pool creates; it is separate from the
     * panel's group passed to each button's constructor.
     */
    private ButtonGroup<Button> group = new ButtonGroup<Button>();
    private InventoryPanel owner;

    ButtonPool(InventoryPanel panel) {
        this.owner = panel;
    }

    // New buttons share the panel's group and open the item menu when clicked.
    @Override
    protected final Object newObject() {
        ButtonPool pool = this;
        ItemButton button =
        new ItemButton(pool.owner.group);
        // The active flag is computed inline from constants, so every new button gets the same
        // value.
        button.setActive((21220 ^ (int) -6743381014459952411L) != 0);
        button.addListener(new ButtonClickListener(pool, button));
        pool.group.add(button);
        return button;
    }
}
