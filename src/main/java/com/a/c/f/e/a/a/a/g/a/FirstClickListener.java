/*
 * Handles a click on a menu control by asking the shared NetClient instance to navigate to one
 * fixed destination code, whatever the event or click position.
 */
package com.a.c.f.e.a.a.a.g.a;

import com.app.client.net.NetClient;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FirstClickListener extends ClickListener {
   private MenuPanel screen;

   FirstClickListener(MenuPanel screen) {
      this.screen = screen;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      NetClient.getInstance()
         .navigateTo(0x2b2d ^ (int) 4555678708584688429L);
   }
}
