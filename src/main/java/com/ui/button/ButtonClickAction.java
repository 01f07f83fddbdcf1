package com.ui.button;

import com.app.game.Game;
import com.a.c.c.j.Item;
import com.app.game.ui.screens.menu.panels.content.Assets;
import com.app.game.ui.screens.menu.panels.content.pools.ItemPool;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickAction
  extends ClickListener
 {
  private MenuScreen.Overlay overlay;

  private MenuScreen.Overlay.Entry entry;

  ButtonClickAction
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
    Game.instance.assets()
     .pool.obtain(ItemPool.class)
     .fill
      (this.entry,
       Item.instance.getItem(),
       null,
       new ItemPool.OptionItem[]
        {Assets.sprite, Assets.icon, Assets.menuItem}
      );
   }
 }
