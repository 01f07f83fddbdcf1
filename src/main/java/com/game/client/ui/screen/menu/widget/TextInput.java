/*
 * A text field built from its own style: white body-font text, with a grey hint in the same font.
 * setHint sets the message text that TextField shows while the field is empty.
 */
package com.game.client.ui.screen.menu.widget;

import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/** A one-line text field that shows a hint while it is empty. */
public final class TextInput extends TextField {
    public TextInput(String text, SpriteRenderer renderer) {
        super(text, style());
    }

    /**
     * Each call makes a new style, so changing one field's style does not affect the others.
     */
    private static TextFieldStyle style() {
        TextFieldStyle style = new TextFieldStyle();
        style.font = FontRegistry.bodyFont;
        style.fontColor = Color.WHITE;
        style.messageFont = FontRegistry.bodyFont;
        style.messageFontColor = Color.GRAY;
        return style;
    }

    public void setHint(String hint) {
        setMessageText(hint);
    }
}
