/*
 * Gives each panel a Painter that forwards nine-patch and text drawing to the renderer passed to
 * the constructor, the same one the SpriteActor base keeps. Subclasses draw through painter. The
 * Painter constructor is package-private, so only this package builds one.
 */
package com.game.engine.gui.widgets.common;

import com.a.a.c.Anchor;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** A drawn panel whose subclasses paint their frame and captions through painter. */
public class LABEL extends SpriteActor {
    /**
     * The painter is made once per panel and never replaced.
     */
    protected final Painter painter;

    public LABEL(SpriteRenderer renderer) {
        super(renderer);
        this.painter = new Painter(renderer);
    }

    /** Draws frames and text with the panel's renderer. */
    public static final class Painter {
        private final SpriteRenderer renderer;

        Painter(SpriteRenderer renderer) {
            this.renderer = renderer;
        }

        public void draw(NinePatchCache patch, float x, float y, float width, float height, Anchor anchor) {
            renderer.draw(patch, x, y, width, height, anchor);
        }

        public void draw(BitmapFont font, String text, float x, float y, Anchor anchor, float size, Color color) {
            renderer.drawText(font, text, x, y, anchor, size, color);
        }
    }
}
