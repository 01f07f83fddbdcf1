/*
 * Draws a settable caption in the title font, white at size 30, centred on the actor's bounds,
 * then lets SpriteActor draw after it.
 */
package com.a.c.f.e.a.a.a.f;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.game.engine.gui.widgets.common.SpriteActor;

/** A caption drawn centred in the actor's bounds (the hero's name on the summary panel). */
public final class CaptionLabel extends SpriteActor {
    /**
     * Starts empty, so a label drawn before setText shows no caption.
     */
    private String text = "";

    public CaptionLabel(SpriteRenderer renderer) {
        super(renderer);
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        renderer.drawText(FontRegistry.titleFont, text, getX() + getWidth() / 2f, getY() + getHeight() / 2f, Anchor.CENTER, 30f, Color.WHITE);
        // Runs after the text, so anything SpriteActor draws lands over the caption.
        super.draw(batch, parentAlpha);
    }
}
