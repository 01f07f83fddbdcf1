package com.app.client.ui.menu.input.field;

import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/** A text field in the menu's font, drawn over its owner's face. */
public class StyledTextField extends TextField {
    protected final SpriteRenderer renderer;

    public StyledTextField(String text, SpriteRenderer renderer) {
        // Body font in white, with no cursor, selection or background drawable.
        super(text, new TextFieldStyle(FontRegistry.bodyFont, Color.WHITE, null, null, null));
        this.renderer = renderer;
    }

    /**
     * Same as setText; final, so subclasses cannot change it.
     */
    public final void replaceText(String text) {
        setText(text);
    }
}
