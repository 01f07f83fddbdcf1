package com.game.client.world.entity.unit;

import com.a.a.a.a.PhysicsComponent;
import com.badlogic.gdx.math.Vector2;
import com.game.engine.core.BodyStates;

/**
 * A unit the auto-play can target (a player or a monster): its kind, its id and whether it shows,
 * standing on a body of the physics world.
 */
public abstract class Unit {
    protected final PhysicsComponent body;
    private final BodyStates kind;
    /**
     * Set from outside: id is 0 and hidden is false until changed.
     */
    public int id;
    public boolean hidden;

    protected Unit(PhysicsComponent body, BodyStates kind) {
        this.body = body;
        this.kind = kind;
    }

    /** The kind of unit (player, monster …). */
    public final BodyStates getPosition() {
        return kind;
    }

    /** Where the unit stands in the world. */
    public final Vector2 getBody() {
        return body.getPosition();
    }

    /**
     * A unit shows until hidden is set.
     */
    public final boolean isHidden() {
        return hidden;
    }

    public final float distanceTo(Unit other) {
        // Measured between the two units' physics bodies.
        return body.distanceTo(other.body);
    }
}
