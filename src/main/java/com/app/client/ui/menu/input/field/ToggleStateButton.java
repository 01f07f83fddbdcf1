package com.app.client.ui.menu.input.field;

import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ThemedButton;

/** The checkable button beside a CheckableTextField's text: checked shows the text, unchecked masks it. */
final class ToggleStateButton extends ThemedButton {
    /**
     * Set by the constructor to the field this button belongs to.
     */
    private CheckableTextField owner;

    ToggleStateButton(CheckableTextField owner, SpriteRenderer renderer) {
        super(renderer);
        this.owner = owner;
    }
}
