/*
 * Opens the HUD's item menu when a pooled item button is clicked, offering the shared current
 * action state and the default option.
 */
package com.a.c.f.e.a.a.a.f;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ItemClickListener extends ClickListener {
  private ItemPanelPool pool;
  private ItemButton panel;

  ItemClickListener(ItemPanelPool pool, ItemButton panel) {
    this.pool = pool;
    this.panel = panel;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    Item item;
    // Buttons that hold no item ignore clicks.
    if ((item = panel.getItem())==null) {
      return;
    }
    // The clicked button is passed as the menu's anchor, and the state option is passed both alone
    // and as the first of two choices.
    MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class)
        .show(panel, panel.getItem(), ItemActions.state,
            new ItemMenu.Option[]{ItemActions.state, ItemActions.defaultOption});
  }
}
