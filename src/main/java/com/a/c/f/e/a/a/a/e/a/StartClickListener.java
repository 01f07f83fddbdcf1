/*
 * Opens the HUD layer's item menu for the owning view's start button and its item on click, with
 * the same accept and cancel choices as the shop button's listener.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class StartClickListener extends ClickListener
  {
    private final MenuView owner;

    StartClickListener( MenuView owner )
    {
      this.owner = owner;
    }
    @Override
    public final void clicked( InputEvent event, float x, float y )
    {
      // Looked up on each click, so the menu belongs to whichever game screen is current at that
      // moment.
      ItemMenu target = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);

      final ItemButton gameTextItem = owner.startButton;
      final Item item = owner.startButton.getItem();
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
