/*
 * Pool that makes new HudButton instances on demand, each bound to the given panel and its
 * renderer.
 */
package com.a.c.f.e.a.a.a.c.a;

import com.badlogic.gdx.utils.Pool;

final class HudElementPool extends Pool {
   private HudPanel layout;

   HudElementPool(HudPanel layout) {
      this.layout = layout;
   }

   @Override
   protected final Object newObject() {
      return this.layout.new HudButton(this.layout.getRenderer());
   }
}
