package com.a.c.f.e.a.a.a.l.a;

import com.app.game.screens.menu.ui.components.buttons.SelectableButton;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class ButtonPool extends Pool {

    private ButtonGroup<SelectableButton> buttons =
            new ButtonGroup<>();

    private OptionsMenu menu;

    ButtonPool(final OptionsMenu menu) {

        this.menu = menu;

    }

    @Override
    protected final Object newObject() {

        final SelectableButton selectableButton =
                new SelectableButton(
                        menu.buttonStyle);

        buttons.add(
                selectableButton);

        return selectableButton;

    }

}
