/*
 * A click listener bound to one ItemButton. Each click opens the HUD's ItemMenu for that button
 * and its item, offering viewStateListener, optionItem and itemPool.
 */
package com.a.c.f.e.a.a.a.d.a;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;

final class DispatchClickListener extends ClickListener {
  private ItemButton text;
  private Pool pool;

  DispatchClickListener(Pool pool, ItemButton text) {
    this.pool = pool;
    this.text = text;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    // The button itself is passed as the menu's first argument, and the item comes from its
    // getItem. viewStateListener is passed on its own and again as the first entry in the options
    // list.
    MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class).show(text,
        text.getItem(), MenuOptions.viewStateListener,
        new ItemMenu.Option[] {MenuOptions.viewStateListener, MenuOptions.optionItem,
            MenuOptions.itemPool});
  }

}
