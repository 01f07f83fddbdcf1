package com.game.view.world.entity.render.sprite;

import com.a.a.b.Entity;
import com.a.a.b.Position;
import com.a.c.f.a.a.Fixture;
import com.badlogic.gdx.math.Vector2;
import com.game.model.ai.Behavior;
import com.game.model.entity.sprite.Sprite;

/** A world sprite drawn as a skeleton (renderer, on its entity); its behaviour picks what its BehaviorBinding does. */
public class RenderedSprite implements Sprite {
    private final Entity body;
    public final Fixture renderer;
    /**
     * Every new sprite starts in STEER until setBehavior changes it.
     */
    private Behavior behavior = Behavior.STEER;

    public RenderedSprite(final Entity body) {
        this.body = body;
        // The renderer is built on this sprite's own entity, the same one getBody returns.
        this.renderer = new Fixture(body);
    }

    @Override
    public final Entity getBody() {
        return body;
    }

    /** The behaviour, the state its binding is chosen by. */
    @Override
    public final Position getPosition() {
        return behavior;
    }

    public final void setBehavior(final Behavior behavior) {
        this.behavior = behavior;
    }

    /** How fast the entity moves (world units a step). */
    public final Vector2 getVelocity() {
        // Comes straight from the body; nothing in this class stores a velocity.
        return body.getDelta();
    }
}
