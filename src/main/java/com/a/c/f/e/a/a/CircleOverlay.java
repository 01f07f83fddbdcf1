/*
 * Renders through the SpriteRenderer's ShapePainter rather than the Batch passed to draw. A
 * Visible callback is polled on every draw call and gates all drawing. Both shapes share the
 * widget's centre and a radius from Utils.pulse, called with 0.4 and 0.5 times the width.
 */
package com.a.c.f.e.a.a;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.SpriteRenderer;
import com.a.a.f.ShapePainter;
import com.a.c.h.Utils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Draws a red filled circle with a white outline, centred on this widget, while the visibility check passes.
 */
public final class CircleOverlay extends SpriteActor {
    /**
     * Queried on each frame rather than cached, so the caller can show or hide the overlay without
     * touching the widget.
     */
    public  interface Visible {
        boolean isVisible();
    }

    private Visible visibility;

    public CircleOverlay(final SpriteRenderer spriteRenderer, final Visible visibilityCheck) {
        super(spriteRenderer);
        this.visibility = visibilityCheck;
    }

    @Override
    public final void draw(final Batch batch, final float parentAlpha) {
        // A null callback counts as hidden, so an overlay built with null never draws anything.
        if(this.visibility == null || !this.visibility.isVisible()) {
            return;
        }

        final ShapePainter shapes = renderer.getShapes();

        shapes.fillCircle(
                getX() + getWidth() / 2.0f,
                getY() + getHeight() / 2.0f,
                Utils.pulse(1f, getWidth() * 0.4f, getWidth() * 0.5f),
                Color.RED
        );
        // drawCircle takes no colour argument, so the painter colour has to be set before the
        // outline call.
        shapes.setColor(Color.WHITE);
        shapes.drawCircle( // draws the outline
                getX() + getWidth() / 2.0f,
                getY() + getHeight() / 2.0f,
                Utils.pulse(1f, getWidth() * 0.4f, getWidth() * 0.5f),
                2.0f
        );
    }
}
