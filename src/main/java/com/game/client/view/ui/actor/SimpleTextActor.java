/*
 * Concrete TextActor with no behaviour of its own; each constructor forwards its arguments
 * unchanged to the matching TextActor constructor.
 */
package com.game.client.view.ui.actor;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class SimpleTextActor extends TextActor {

   /**
    * Variant without a main font argument.
    */
   public SimpleTextActor(String text, SpriteRenderer renderer, BitmapFont borderFont) {
      super(text, renderer, borderFont);
   }

   public SimpleTextActor(String text, SpriteRenderer renderer, BitmapFont mainFont, BitmapFont borderFont) {
      super(text, renderer, mainFont, borderFont);
   }
}
