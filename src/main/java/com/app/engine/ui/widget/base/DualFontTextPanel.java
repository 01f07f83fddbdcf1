package com.app.engine.ui.widget.base;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** A TextPanel whose hint, shown while the field is empty, has a font and colour of its own. */
public class DualFontTextPanel extends TextPanel {
    public DualFontTextPanel(String text, SpriteRenderer renderer, BitmapFont font, BitmapFont messageFont) {
        super(text, renderer, new TextFieldStyle(font, Color.WHITE, null, null, null));
        // The style fields are set after super, so they change the style the field already holds.
        getStyle().messageFont = messageFont;
        // A copy, so later changes to the font's colour do not reach the hint.
        getStyle().messageFontColor = new Color(messageFont.getColor());
    }
}
