/*
 * Click listener that makes the toggle owner's menu bar visible.
 */
package com.a.c.f.e.a.a.a.f;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class VisibilityToggleListener extends ClickListener {
  private ItemMenu.MenuToggle panel;
  private ItemMenu menu;

  VisibilityToggleListener(ItemMenu.MenuToggle panel, ItemMenu menu) {
    this.panel = panel;
    this.menu = menu;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    // Each click only shows the bar; nothing here hides it again.
    panel.owner.menuBar.setVisible(1 != 0);
  }
}
