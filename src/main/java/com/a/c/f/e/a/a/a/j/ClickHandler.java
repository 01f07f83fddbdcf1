/*
 * Click listener that passes the host's current anchor to the model's target when both exist, then
 * refreshes the host on every click.
 */
package com.a.c.f.e.a.a.a.j;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickHandler extends ClickListener {
   private ButtonHost.ButtonData model;
   private ButtonHost host;

   ClickHandler(ButtonHost.ButtonData model, ButtonHost host) {
      this.model = model;
      this.host = host;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // Requires a target, a non-null anchor and an anchor owner; getAnchor is called up to three
      // times here.
      if(this.model.target != null && this.model.host.anchorSource.getAnchor() != null && this.model.host.anchorSource.getAnchor().owner != null) {
         this.model.target.handle(this.model.host.anchorSource.getAnchor());
      }

      // Runs even when the handle call was skipped.
      this.model.host.refresh();
   }
}
