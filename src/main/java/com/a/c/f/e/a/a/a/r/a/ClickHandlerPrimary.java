/*
 * Adapts a libGDX scene2d click listener so that each completed click on its actor calls release
 * on the stored target.
 */
package com.a.c.f.e.a.a.a.r.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickHandlerPrimary extends ClickListener {
  private ClickHandlers.ClickTarget target;

  ClickHandlerPrimary (ClickHandlers.ClickTarget target) {
    this.target = target;
  }

  @Override
  public final void clicked (InputEvent e, float x, float y) {
    // The event and the click coordinates are ignored.
    target.release();
  }
}
