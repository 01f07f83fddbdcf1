package com.game.engine.core.text;

import com.app.game.client.fonts.FontLoader;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.github.tommyettinger.textra.Font;

/** The textra font a label shows its text in: the font at the size, with the line height adjusted. */
public final class LabelFactory {
    private LabelFactory() {
    }

    public static Font createLabel(BitmapFont font, int size, float lineHeight) {
        // Only forwards to FontLoader, the same call as TextFactory's line-height variant.
        return FontLoader.getFontWithLineHeight(font, size, lineHeight);
    }
}
