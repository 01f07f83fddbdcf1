/*
 * Opens the HUD item menu for the item button this listener was built with. On each click it looks
 * up the ItemMenu from the current game screen's HUD layer and reads the item held by the stored
 * button. It then shows the menu with the primary option preselected and the primary, secondary
 * and tertiary options offered.
 */
package com.a.c.f.e.a.a.a.h.a;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;

final class ButtonClickListener extends ClickListener {
   private ItemButton target;
   private Pool handler;

   ButtonClickListener(Pool handler, ItemButton target) {
      this.handler = handler;
      this.target = target;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // The menu is looked up again on every click rather than cached, so it comes from whatever
      // game screen is current at click time.
      ItemMenu dialog = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
      ItemButton slot = this.target;
      Item item = this.target.getItem();
      ItemMenu.Option selected = MenuOptions.primary;
      // The three options are written by index in the order primary, secondary, tertiary, and show
      // receives the whole array together with the preselected entry.
      ItemMenu.Option[] options = new ItemMenu.Option[0x4bd6 ^ 0x4bd5];
      options[0x4013 ^ (int) 9065633264055631891L] = MenuOptions.primary;
      options[(int) 2922893233983849579L ^ 0x46a] = MenuOptions.secondary;
      options[(int) 4431593113378643963L ^ 0x5ff9] = MenuOptions.tertiary;
      dialog.show(slot, item, selected, options);
   }
}
