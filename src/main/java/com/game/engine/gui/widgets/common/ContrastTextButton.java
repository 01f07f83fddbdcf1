/*
 * Draws the themed button and then its caption centred on top, in the body font at a chosen size.
 * The caption uses fontColor when it is set. Otherwise it is black or white, picked by the
 * luminance of a gray that matches the button's state: disabled, pressed, hovered or idle.
 */
package com.game.engine.gui.widgets.common;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

public class ContrastTextButton
        extends ThemedButton {

    protected String caption;
    private float textSize;
    private Color fontColor;

    public ContrastTextButton(String caption, SpriteRenderer renderer) {
        // Defaults the caption size to 24.
        this(caption, 24.0f, renderer);
    }

    public ContrastTextButton(String caption, float size, SpriteRenderer renderer) {
        super(renderer);
        this.caption = caption;
        textSize = size;
    }

    public final ContrastTextButton setCaption(String caption) {
        this.caption = caption;
        return this;
    }

    public final String getCaption() {
        return caption;
    }

    public final ContrastTextButton setFontColor(Color color) {
        fontColor = color;
        return this;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The background is drawn first so the caption is painted over it.
        super.draw(batch, parentAlpha);
        drawContrastCaption();
    }

    protected void drawContrastCaption() {
        Color color = fontColor;

        if (color == null) {
            Color backgroundColor = Color.LIGHT_GRAY;
            // Disabled is tested before pressed and hovered, so it wins when several hold.
            if (isDisabled()) {
                backgroundColor = Color.DARK_GRAY;
            } else if (isPressed()) {
                backgroundColor = Color.DARK_GRAY;
            } else if (isOver()) {
                backgroundColor = Color.GRAY;
            }

            // Weighted channel sum whose weights add to 1: LIGHT_GRAY (about 0.75) gives black,
            // while GRAY (about 0.498) and DARK_GRAY (about 0.25) fall below 0.5 and give white.
            float luminance = 0.299f * backgroundColor.r + 0.587f * backgroundColor.g + 0.114f * backgroundColor.b;
            color = luminance < 0.5f ? Color.WHITE : Color.BLACK;
        }

        renderer.drawText(
                FontRegistry.bodyFont,
                caption,
                getX() + getWidth() / 2,
                getY() + getHeight() / 1.8f,
                Anchor.CENTER,
                textSize,
                color
        );
    }
}
