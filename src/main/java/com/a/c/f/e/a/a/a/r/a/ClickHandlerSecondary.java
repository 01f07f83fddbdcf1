/*
 * Adapts a libGDX scene2d click listener so that each completed click on its actor calls onClicked
 * on the stored secondary target.
 */
package com.a.c.f.e.a.a.a.r.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickHandlerSecondary extends ClickListener {
  private ClickTargets.SecondaryTarget target;

  ClickHandlerSecondary (ClickTargets.SecondaryTarget target) {
    this.target = target;
  }

  @Override
  public final void clicked (InputEvent e, float x, float y) {
    // The event and the coordinates are not passed on to the target.
    target.onClicked();
  }
}
