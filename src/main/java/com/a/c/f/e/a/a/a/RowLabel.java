/*
 * Draws the hint of its TabbedActor parent's selected tab as one line of white body text, anchored
 * bottom-left.
 */
package com.a.c.f.e.a.a.a;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** The line at the foot of a tabbed window: the hint of the tab chosen. */
public final class RowLabel extends Actor {
    private final SpriteRenderer renderer;

    public RowLabel(final SpriteRenderer renderer) {
        this.renderer = renderer;
        // This offset is from the parent's corner, because draw adds the parent's position itself.
        setPosition(30f, 30f);
    }

    @Override
    public void draw(final Batch batch, final float parentAlpha) {
        // With any other parent, or none, nothing is drawn.
        if (getParent() instanceof TabbedActor) {
            renderer.drawText(FontRegistry.bodyFont, ((TabbedActor) getParent()).getSelectedHint(),
                    getParent().getX() + getX(), getParent().getY() + getY(), Anchor.BOTTOM_LEFT, 22f, Color.WHITE);
        }
    }
}
