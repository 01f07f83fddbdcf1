/*
 * A StyledActor style that stretches each sprite across the full width and height of its view.
 */
package com.app.client.ui.scene.actors.units.base.variants.styles;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.app.client.ui.scene.actors.units.base.StyledActor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Draws the sprite over the whole of the view's bounds. */
public final class PrimaryStyle extends StyledActor.Style {
    public PrimaryStyle(SpriteRenderer context) {
        super(context);
    }

    @Override
    public void draw(TextureRegion region, float x, float y, float width, float height) {
        // x and y are the view's corner from StyledActor.draw, matching the BOTTOM_LEFT anchor.
        context.draw(region, x, y, width, height, Anchor.BOTTOM_LEFT);
    }
}
