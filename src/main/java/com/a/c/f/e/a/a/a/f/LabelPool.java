/*
 * Pool that builds wrapping text labels for the menu bar, each set to a 16-size header font and
 * top-left alignment.
 */
package com.a.c.f.e.a.a.a.f;

import com.app.game.client.fonts.FontLoader;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pool;
import com.github.tommyettinger.textra.TextraLabel;

final class LabelPool extends Pool {
  private ItemMenu.MenuBar menuBar;

  LabelPool(ItemMenu.MenuBar menuBar) {
    this.menuBar = menuBar;
  }

  @Override
  protected final Object newObject() {
    TextraLabel label;
    (label = new TextraLabel("", FontLoader.getFont(FontRegistry.headerFont, 16)))
        .setAlignment(Align.topLeft);
    // Wrapping needs a width from the enclosing layout before text breaks.
    label.setWrap(1 != 0);
    return label;
  }
}
