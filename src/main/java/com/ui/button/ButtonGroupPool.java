/*
 * Pools card buttons for one menu row. Each button the pool creates is built on the row's card
 * pool and joined to one shared button group.
 */
package com.ui.button;

import com.game.client.screen.menu.MenuScreen;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

public final class ButtonGroupPool extends Pool {
    private MenuScreen.ItemRow owner;

    private ButtonGroup<Button> buttonGroup = new ButtonGroup<Button>();

    public ButtonGroupPool(MenuScreen.ItemRow owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected final Object newObject() {
        MenuScreen.ItemRow.CardButton object = owner.new CardButton(owner.cardPool);
        // A libGDX button group lets at most one button be checked by default, so these pooled
        // buttons act as one choice.
        buttonGroup.add(object);
        return object;
    }
}
