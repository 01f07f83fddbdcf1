package com.app.client.ui.scene.actors.units.base;

import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.app.client.ui.scene.ActorType;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.OrderedMap;

/** A unit's view: its sprites, each drawn in its own style, under the actors added to it. */
public class StyledActor extends Group {
    /** The renderer the view, its styles and its parts draw with. */
    protected final SpriteRenderer context;
    public final ActorType type;
    /**
     * Ordered maps: sprites draw in the order their keys were first put, so earlier keys end up
     * beneath.
     */
    private final OrderedMap<String, TextureRegion> sprites = new OrderedMap<>();
    private final OrderedMap<String, Style> styles = new OrderedMap<>();

    public StyledActor(SpriteRenderer context, ActorType type) {
        this.context = context;
        this.type = type;
    }

    /** Sets the sprite under the key to the named texture, drawn in the given style. */
    public void setSpriteStyle(String key, String texture, Style style) {
        // Both maps always share keys, since both are put here; an existing key keeps its place in
        // the draw order.
        sprites.put(key, TextureLoader.load(texture));
        styles.put(key, style);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        for (String key : sprites.orderedKeys()) {
            // Each style draws over the view's full bounds.
            styles.get(key).draw(sprites.get(key), getX(), getY(), getWidth(), getHeight());
        }
        // Children draw after the sprites, so they sit on top.
        super.draw(batch, parentAlpha);
    }

    /** How a sprite is drawn within the view's bounds. */
    public abstract static class Style {
        protected final SpriteRenderer context;

        protected Style(SpriteRenderer context) {
            this.context = context;
        }

        public abstract void draw(TextureRegion region, float x, float y, float width, float height);
    }
}
