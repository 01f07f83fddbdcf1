/*
 * Base scene2d Actor that keeps a SpriteRenderer in a protected field for subclasses.
 */
package com.game.client.view.ui.actor;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class RenderedActor extends Actor {
   protected SpriteRenderer renderer;

   public RenderedActor(SpriteRenderer renderer) {
      this.renderer = renderer;
   }
}
