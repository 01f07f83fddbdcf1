package com.app.game.screens.menu.ui.components.buttons;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

/** A checkable button drawn from its style; the options menu keeps its buttons in one group. */
public class SelectableButton extends Button {
    public SelectableButton(ButtonStyle style) {
        super(style);
    }
}
