package com.a.c.f.e.a.a.a.f;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * One line of a stats panel: its label on the left and, on the right, the text its subclass
 * builds from the record it is given.
 */
abstract class LabeledValue<T> extends Actor {
    protected final SpriteRenderer renderer;
    protected final String text;
    T data;

    LabeledValue(SpriteRenderer renderer, String text) {
        this.renderer = renderer;
        this.text = text;
    }

    public abstract String buildText(T source);

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Both texts share one line at the vertical middle, and the value is right-aligned to the
        // actor's right edge.
        float y = getY() + getHeight() / 2f;
        renderer.drawText(FontRegistry.bodyFont, text, getX(), y, Anchor.LEFT, 22f, Color.WHITE);
        // The value is built only while data is set; with null data only the label is drawn.
        if (data != null)
            renderer.drawText(FontRegistry.bodyFont, buildText(data), getX() + getWidth(), y, Anchor.RIGHT, 22f, Color.WHITE);
    }
}
