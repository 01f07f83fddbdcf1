/*
 * Actor that paints one texture region through a shared SpriteRenderer with a tint. The region is
 * either stretched over the actor's bounds from its bottom-left corner, or centred on its middle
 * using the stored offset values. Nothing is drawn until setTexture supplies a region.
 */
package com.game.engine.gui.widgets.common;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class RegionActor
        extends Actor {

    private TextureRegion texture;
    private Color tint = Color.WHITE;
    private boolean drawAtOrigin = true;

    private final Vector2 offset = new Vector2(-1, -1);
    private SpriteRenderer renderer;

    public RegionActor(SpriteRenderer renderer) {
        this(renderer, null);
    }

    private RegionActor(SpriteRenderer renderer, TextureRegion region) {
        this.renderer = renderer;
        this.texture = null;
    }

    public final RegionActor setTexture(TextureRegion texture) {
        this.texture = texture;
        return this;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // Returning here also leaves the renderer colour untouched.
        if (texture == null)
            return;

        // The tint applies only to this draw and is reset afterwards, so it does not carry into
        // later renderer calls.
        this.renderer.setColor(tint);
        if (drawAtOrigin) {
            renderer.draw(texture, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        } else {
            renderer.drawRegion(texture, getX() + getWidth() / 2, getY() + getHeight()/ 2, offset.x, offset.y, Anchor.CENTER);
        }
        this.renderer.resetColor();
    }
}
