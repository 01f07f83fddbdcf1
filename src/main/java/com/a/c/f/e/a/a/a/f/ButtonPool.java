/*
 * Creates item buttons for an inventory panel through libGDX's Pool, so buttons that were freed
 * can be obtained again instead of being rebuilt.
 */
package com.a.c.f.e.a.a.a.f;

import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class ButtonPool extends Pool
{
    private ButtonGroup<Button> buttonGroup;
    final InventoryPanel panel;

    ButtonPool(InventoryPanel inventoryPanel)
    {
        buttonGroup = new ButtonGroup();
        panel = inventoryPanel;
    }

    @Override
    protected final Object newObject()
    {
        ButtonPool pool;

        pool = this;
        // The new button is built with the panel's renderer, so each pooled button draws with
        // whatever renderer the panel returns when the button is created.
        ItemButton button = new ItemButton(panel.getRenderer());
        // All buttons made by this pool join one shared ButtonGroup, which in libGDX by default
        // lets only one of them be checked at a time.
        buttonGroup.add(button);
        button.addListener(new ButtonClickListener(pool, button));
        return button;
    }
}
