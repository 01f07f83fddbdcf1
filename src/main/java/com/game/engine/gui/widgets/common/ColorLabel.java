/*
 * Text label that is taken from and returned to a shared pool, sized to its text and drawn in the
 * body font at size 24.
 */
package com.game.engine.gui.widgets.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.github.tommyettinger.textra.TextraLabel;

public final class ColorLabel extends TextraLabel
  implements com.game.engine.pool.ObjectPool.Poolable {

  /**
   * Instances come only from this pool, so call sites obtain a label here rather than constructing
   * one.
   */
  public static final com.game.engine.pool.ObjectPool
      POOL =
      new com.game.engine.pool.ObjectPool() {
        @Override protected final Object obtain() {
          return new ColorLabel();
        }
      };

  private ColorLabel() {
    super("", com.app.game.client.fonts.FontLoader.getFont(com.app.ui.fonts.FontRegistry.bodyFont, 24));
  }

  /**
   * pack() resizes the label to fit each new text, so layout sees the right width and height.
   */
  @Override public final void setText(String text) {
    super.setText(text);
    pack();
  }

  /**
   * Returning to the pool before detaching lets a removed label be reused at once.
   */
  @Override public final boolean remove() {
    POOL.free(this);
    return super.remove();
  }

  /**
   * Setting the batch back to white keeps this label's tint off whatever is drawn after it.
   */
  @Override public final void draw(Batch batch, float parentAlpha) {
    super.draw(batch, parentAlpha);
    // Reset the batch color after drawing.
    batch.setColor(Color.WHITE);
  }

  @Override public final void resetColor() {
    this.setColor(Color.WHITE);
  }
}
