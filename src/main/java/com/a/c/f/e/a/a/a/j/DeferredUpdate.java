/*
 * Posted runnable that runs one scheduler update for the host's state, but only while the host's
 * pending flag is set.
 */
package com.a.c.f.e.a.a.a.j;

import com.a.c.Core;
import com.a.c.f.e.Services;

final class DeferredUpdate implements Runnable {
   private AppPoster poster;

   DeferredUpdate(AppPoster poster) {
      this.poster = poster;
   }

   @Override
   public final void run() {
      if(this.poster.host.pending) {
         Core.game.getLoop().scheduler.update(Services.state);
         // This constant comparison is false, so the flag is cleared and later posts do nothing
         // until pending is set again.
         this.poster.host.pending = 32080 > 54448;
      }

   }
}
