package com.game.client.view.ui.actor;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Text centred in the actor's bounds: drawn first in the border font, dark, then in the main font
 * over it. With one font given, that font is both.
 */
public class TextActor extends RenderedActor {
   protected String text;
   protected final BitmapFont mainFont;
   protected final BitmapFont borderFont;

   /**
    * The one font draws both the shadow and the text.
    */
   public TextActor(String text, SpriteRenderer renderer, BitmapFont borderFont) {
      this(text, renderer, borderFont, borderFont);
   }

   public TextActor(String text, SpriteRenderer renderer, BitmapFont mainFont, BitmapFont borderFont) {
      super(renderer);
      this.text = text;
      this.mainFont = mainFont;
      this.borderFont = borderFont;
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      // Centre of the actor's bounds, the anchor point of both draws.
      float x = getX() + getWidth() / 2f, y = getY() + getHeight() / 2f;
      // A black copy one unit right and one down is drawn first, so the white text covers all but
      // its edge.
      renderer.drawText(borderFont, text, x + 1f, y - 1f, Anchor.CENTER, getHeight(), Color.BLACK);
      renderer.drawText(mainFont, text, x, y, Anchor.CENTER, getHeight(), Color.WHITE);
   }
}
