package com.app.client.ui.menu.input.field;

import com.a.a.c.SpriteRenderer;

/** The text field a CheckableTextField shows on its face. */
final class ButtonFaceDrawer extends StyledTextField {
    /**
     * Set by the constructor; nothing here changes it.
     */
    private CheckableTextField owner;

    ButtonFaceDrawer(CheckableTextField owner, String text, SpriteRenderer renderer) {
        super(text, renderer);
        this.owner = owner;
    }
}
