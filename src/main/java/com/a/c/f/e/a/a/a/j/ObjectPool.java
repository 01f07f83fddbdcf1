/*
 * Pool that builds new ButtonData objects tied to one ButtonHost and copied from that host's
 * template.
 */
package com.a.c.f.e.a.a.a.j;

import com.badlogic.gdx.utils.Pool;

final class ObjectPool extends Pool {
   private ButtonHost host;

   ObjectPool(ButtonHost host) {
      this.host = host;
   }

   @Override
   protected final Object newObject() {
      ObjectPool pool = this;
      ButtonHost.ButtonData data;
      // Reads the template at creation time, so later pooled objects follow the host's current
      // template.
      return data = pool.host.new ButtonData(pool.host.template);
   }
}
