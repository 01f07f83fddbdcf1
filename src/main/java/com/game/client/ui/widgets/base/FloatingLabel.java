package com.game.client.ui.widgets.base;

import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A short text shown on a screen's stage until its actions remove it.
 */
public class FloatingLabel extends Label {
    public FloatingLabel() {
        // Starts with no text, in the white body font; the text is set later.
        super("", new LabelStyle(FontRegistry.bodyFont, Color.WHITE));
    }
}
