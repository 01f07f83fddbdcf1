/*
 * A click listener for a ContentLayer entry panel. Each click looks up the ItemMenu in the game
 * screen's HUD layer and opens it for the panel's bundle.
 */
package com.a.c.f.e.a.a.a.d.a;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ArrayDispatchClickListener extends ClickListener {
  private ContentLayer.EntryPanel panel;

  ArrayDispatchClickListener(ContentLayer.EntryPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    // The bundle is passed as the menu's first argument, and its getItem result as the item.
    // viewState goes in on its own and again as the first of the two options, followed by
    // itemPool.
    MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class).show(panel.bundle,
        panel.bundle.getItem(), MenuOptions.viewState,
        new ItemMenu.Option[] {MenuOptions.viewState, MenuOptions.itemPool});
  }
}
