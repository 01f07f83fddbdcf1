/*
 * Builds an inventory screen that holds a background actor and an inventory panel in default mode,
 * with the panel placed at a fixed x offset along the bottom.
 */
package com.a.c.f.e.a.a.a.z.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.InventoryBackground;
import com.a.c.f.e.a.a.a.f.InventoryPanel;

public final class InventoryScreenView extends ParentFirstVisibilityActor {

  private InventoryPanel panel;
  private InventoryBackground background;

  public InventoryScreenView(SpriteRenderer renderer) {
    super(renderer);

    // The background is added before the panel, so it comes first among the children.
    addActor(background = new InventoryBackground(this.renderer));

    // Add inventory panel
    addActor(panel = new InventoryPanel(this.renderer, InventoryPanel.Mode.DEFAULT));
    // 20 = bottom | right alignment
    panel.setPosition(1247.0F, 0.0F, 20);
  }
}
