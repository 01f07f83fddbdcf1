package com.a.c.f.e.a.a.a.c.a;

import com.badlogic.gdx.utils.Pool;

final class HudElementPool extends Pool {
   private HudLayout layout;

   HudElementPool(HudLayout layout) {
      this.layout = layout;
   }

   @Override
   protected final Object newObject() {
      return this.layout.new HudElement(this.layout.buttonPool);
   }
}
