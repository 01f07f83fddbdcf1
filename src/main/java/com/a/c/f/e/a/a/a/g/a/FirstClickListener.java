package com.a.c.f.e.a.a.a.g.a;

import com.a.d.net.Navigator;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FirstClickListener extends ClickListener {
   private OverlayScreen screen;

   FirstClickListener(OverlayScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      Navigator.getInstance()
         .navigateTo(0x2b2d ^ (int) 4555678708584688429L);
   }
}
