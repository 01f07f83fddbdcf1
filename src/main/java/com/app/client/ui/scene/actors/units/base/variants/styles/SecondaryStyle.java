package com.app.client.ui.scene.actors.units.base.variants.styles;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.app.client.ui.scene.actors.units.base.StyledActor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Draws the sprite at its own size in the middle of the view. */
public final class SecondaryStyle extends StyledActor.Style {
    public SecondaryStyle(SpriteRenderer context) {
        super(context);
    }

    @Override
    public void draw(TextureRegion region, float x, float y, float width, float height) {
        // Only the centre point is passed, with no size; for example, x = 10 and width = 40 give
        // 30. The region keeps its own size.
        context.draw(region, x + width / 2f, y + height / 2f, Anchor.CENTER);
    }
}
