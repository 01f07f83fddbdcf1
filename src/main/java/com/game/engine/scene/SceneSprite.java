package com.game.engine.scene;

import com.a.a.b.CollisionListener;
import com.a.a.b.Entity;
import com.badlogic.gdx.math.Vector2;

/** A sprite of the scene: a component of a world entity, drawn in its mode at a point. */
public final class SceneSprite extends CollisionListener {
    public final SpriteMode mode;
    public final Vector2 position = new Vector2();

    public SceneSprite(SpriteMode mode, Entity entity) {
        super(entity);
        this.mode = mode;
    }

    public SceneSprite setPosition(Vector2 position) {
        // Copies the values, so the caller may reuse its vector; returns this for chaining.
        this.position.set(position);
        return this;
    }
}
