/*
 * Pools menu item buttons: each newly made button takes the menu's button style, gets a focus
 * click listener tied to this pool, and joins one shared ButtonGroup.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class ButtonPool extends Pool {

    private ButtonGroup<ItemButton> buttons =
            new ButtonGroup<>();

    private OptionsMenu menu;

    ButtonPool(final OptionsMenu menu) {

        this.menu = menu;

    }

    @Override
    protected final Object newObject() {

        final ItemButton selectableButton =
                new ItemButton(
                        menu.buttonStyle);

        selectableButton.addListener(new FocusClickListener(this, selectableButton));
        // Only newly created buttons reach this group; buttons that the pool hands out again are
        // not added a second time.
        buttons.add(
                selectableButton);

        return selectableButton;

    }

}
