package com.a.c.f.e.a.a.a.j;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Hosts pooled buttons (ButtonData, made from the current template): a click hands the anchor to
 * the button's target, then refresh() asks for one game update on the render thread.
 */
final class ButtonHost {
   ButtonData template;
   final AnchorSource anchorSource;
   final ObjectPool pool = new ObjectPool(this);
   boolean pending;

   ButtonHost(AnchorSource anchorSource) {
      this.anchorSource = anchorSource;
   }

   void refresh() {
      // Set before the poster runs, so it already reads true there.
      pending = true;
      new AppPoster(this).run();
   }

   /** A pooled button's model: the target its clicks go to. */
   final class ButtonData {
      final ButtonHost host = ButtonHost.this;
      Target target;

      ButtonData(ButtonData template) {
         // A null template gives a button with no target; otherwise the new button copies the
         // template's target.
         target = template == null ? null : template.target;
      }
   }

   /** Where the anchor a click acts on comes from. */
   interface AnchorSource {
      Anchor getAnchor();
   }

   /** The anchor and the actor that owns it. */
   static final class Anchor {
      Actor owner;
   }

   /** What a click does with the anchor. */
   interface Target {
      void handle(Anchor anchor);
   }
}
