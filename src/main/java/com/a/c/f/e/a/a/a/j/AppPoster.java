/*
 * Runnable that wraps a DeferredUpdate and posts it with Gdx.app.postRunnable, so it runs on the
 * application thread.
 */
package com.a.c.f.e.a.a.a.j;

import com.badlogic.gdx.Gdx;

final class AppPoster implements Runnable {
   final ButtonHost host;

   AppPoster(ButtonHost host) {
      this.host = host;
   }

   @Override
   public final void run() {
      Gdx.app.postRunnable(new DeferredUpdate(this));
   }
}
