/*
 * Opens the HUD layer's item menu for the owning view's shop button and its item when that button
 * is clicked, offering accept and cancel.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShopClickListener extends ClickListener
  {
    private final MenuView owner;

    ShopClickListener( MenuView owner )
    {
      this.owner = owner;
    }

    @Override
    public final void clicked( InputEvent event, float x, float y )
    {
      final ItemMenu target = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);

      final ItemButton gameTextItem = owner.shopButton;
      final Item item = owner.shopButton.getItem();
      // Accept is passed on its own and also as the first entry of the option array, so the menu
      // receives it both ways.
      final ItemMenu.Option itemPressed = MenuOptions.accept;

      target.show(
        gameTextItem,
        item,
        itemPressed,
        new ItemMenu.Option[]
              {
                MenuOptions.accept,
                MenuOptions.cancel
              }
          );
    }
  }
