/*
 * Pool that creates the wrapped text labels for a menu panel; each starts empty in the header font
 * at size 16, so callers set the text after obtaining one.
 */
package com.a.c.f.e.a.a.a.f;

import com.app.game.client.fonts.FontLoader;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.utils.Pool;
import com.github.tommyettinger.textra.TextraLabel;

final class PanelLabelPool extends Pool {
    private ItemMenu.Panel panel;

    PanelLabelPool(ItemMenu.Panel panel) {
        this.panel = panel;
    }

    @Override
    protected final Object newObject() {
        TextraLabel label;
        label = new TextraLabel("", FontLoader.getFont(FontRegistry.headerFont, 16));
        label.setAlignment(10);
        label.setWrap(true);
        return label;
    }
}
