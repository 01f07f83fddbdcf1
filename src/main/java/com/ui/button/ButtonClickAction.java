/*
 * Opens the HUD's item menu when an overlay entry is clicked, passing that entry, the global
 * equipped state and a fixed set of three menu options.
 */
package com.ui.button;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.screen.menu.MenuScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ButtonClickAction
  extends ClickListener
 {
  private MenuScreen.Overlay overlay;

  private MenuScreen.Overlay.Entry entry;

  public ButtonClickAction
   (MenuScreen.Overlay.Entry entry,
    MenuScreen.Overlay overlay)
   {
    this.entry = entry;
    this.overlay = overlay;
   }

  @Override
  public final void clicked
   (InputEvent e, float x, float y)
   {
    // The menu is fetched from the global game instance on each click, so it follows whichever
    // game screen is current.
    MainGame.instance.getGameScreen()
     .hudLayer.get(ItemMenu.class)
     .show
      (this.entry,
       MainGame.state.equipped,
       null,
       new ItemMenu.Option[]
        {MenuOptions.sprite, MenuOptions.icon, MenuOptions.menuItem}
      );
   }
 }
