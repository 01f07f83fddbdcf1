package com.app.engine.ui.widget.base;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A text field on its owner's renderer. Each frame layout(...) gets the field's bounds, whether it
 * has the keyboard focus and whether it is pressed, to draw its background; the text is drawn
 * through draw(batch, font, x, y).
 */
public class TextPanel extends TextField {
    protected final SpriteRenderer renderer;
    protected final Background background = new Background();

    public TextPanel(String text, SpriteRenderer renderer, BitmapFont font) {
        // White text, and no cursor, selection or background in the style.
        this(text, renderer, new TextFieldStyle(font, Color.WHITE, null, null, null));
    }

    /**
     * Package-private so that DualFontTextPanel can pass its own style.
     */
    TextPanel(String text, SpriteRenderer renderer, TextFieldStyle style) {
        super(text, style);
        this.renderer = renderer;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Runs before super.draw, so anything layout draws sits under the field and its text.
        layout(getX(), getY(), getWidth(), getHeight(), hasKeyboardFocus(),
                ((ClickListener) getDefaultInputListener()).isPressed(), parentAlpha);
        super.draw(batch, parentAlpha);
    }

    /**
     * Does nothing by default; a subclass draws here, for example with background.
     */
    protected void layout(float x, float y, float width, float height, boolean highlighted, boolean pressed, float parentAlpha) {
    }

    @Override
    protected final void drawText(Batch batch, BitmapFont font, float x, float y) {
        draw(batch, font, x, y);
    }

    protected void draw(Batch batch, BitmapFont font, float x, float y) {
        // By default this is TextField's own text drawing.
        super.drawText(batch, font, x, y);
    }

    /** The field's background: a rectangle of its colour over the field's bounds. */
    public final class Background {
        /**
         * Its own Color, so setColor never changes the shared Color.WHITE.
         */
        private final Color color = new Color(Color.WHITE);

        public Background setColor(float r, float g, float b, float a) {
            color.set(r, g, b, a);
            // Returns this so calls can chain.
            return this;
        }

        public void draw() {
            // Reads the field's bounds at the time it draws.
            renderer.getShapes().fillRect(getX(), getY(), getWidth(), getHeight(), color);
        }
    }
}
