/*
 * Pool that builds item buttons on demand, giving each one labels from the menu's label pool, a
 * place in one shared button group, and a click listener.
 */
package com.a.c.f.e.a.a.a.f;

import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class ItemPanelPool extends Pool {
  private ItemMenu menu;
  private ButtonGroup<Button> buttonGroup = new ButtonGroup<>();

  ItemPanelPool(ItemMenu menu1) {
    this.menu = menu1;
  }

  @Override
  protected final Object newObject() {
    final ItemButton panel = new ItemButton(this.menu.labelPool);
    // newObject runs only when the pool is empty, so each button joins the group once, and the
    // group keeps checked state shared.
    this.buttonGroup.add(panel);
    panel.addListener(new ItemClickListener(this, panel));
    return panel;
  }
}
