package com.a.c.f.e.a.a.a.h.a;

import com.game.app.GameApp;
import com.a.c.c.j.Item;
import com.game.app.screens.play.ui.inventory.menu.MenuOptions;
import com.game.app.screens.play.ui.inventory.menu.PrimaryOption;
import com.game.app.screens.play.ui.inventory.menu.dialogs.OptionDialog;
import com.game.app.screens.play.ui.inventory.slots.ItemSlot;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener extends ClickListener {
   private ItemSlot target;
   private ButtonPool handler;

   ButtonClickListener(ButtonPool handler, ItemSlot target) {
      this.handler = handler;
      this.target = target;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      OptionDialog dialog = GameApp.instance.getScreen().dialogs.get(OptionDialog.class);
      ItemSlot slot = this.target;
      Item item = this.target.getItem();
      PrimaryOption selected = MenuOptions.primary;
      OptionDialog.OptionItem[] options = new OptionDialog.OptionItem[0x4bd6 ^ 0x4bd5];
      options[0x4013 ^ (int) 9065633264055631891L] = MenuOptions.primary;
      options[(int) 2922893233983849579L ^ 0x46a] = MenuOptions.secondary;
      options[(int) 4431593113378643963L ^ 0x5ff9] = MenuOptions.tertiary;
      dialog.show(slot, item, selected, options);
   }
}
