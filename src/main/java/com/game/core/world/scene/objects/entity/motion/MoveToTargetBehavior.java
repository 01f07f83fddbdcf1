package com.game.core.world.scene.objects.entity.motion;

import com.a.c.PhysicsWorld;
import com.game.core.pool.EntityPool;
import com.a.c.f.a.b.j.BodyActor;
import com.game.core.world.scene.objects.entity.PhysicsEntity;
import com.game.engine.behavior.Behavior;
import com.badlogic.gdx.math.Vector2;

/**
 * Moves an entity towards a target at a fixed speed with gravity disabled.
 * Once the target is reached, the entity is removed from the world and released to its pool.
 */
public final class MoveToTargetBehavior extends Behavior {
    private BodyActor target;
    private PhysicsEntity body;
    private float maxSpeed = 10;

    public MoveToTargetBehavior(
            PhysicsEntity body) {
        super(body.getWorld());
        this.body = body;
    }

    public final void setTarget(BodyActor target) {
        this.target = target;
        this.body.setActive(0b1 != 0);
        // Gravity stays off only while homing and is restored to 1 on arrival.
        this.body.position.getBody().setGravityScale(0f);
    }

    @Override
    public final void update(float delta) {
        // Target is cleared on arrival, so later updates do nothing.
        if (target == null) return;

        final Vector2 targetPos = target.getPosition();
        Vector2 sub = targetPos.cpy().sub(body.getPosition());
        float len = sub.len();

        // nor() and scl() modify sub in place, so sub and vel are the same vector
        Vector2 vel = sub.nor().scl(maxSpeed).scl(delta);
        // Arrival is when this frame's step would pass the remaining distance, so the entity never
        // overshoots or jitters around the target.
        if (vel.len() > len) {
            target = null;
            body.setActive(0b0 != 0);
            body.position.getBody().setGravityScale(1f);

            // Removal compares by identity, not equals().
            PhysicsWorld.bodies.removeValue(body, 0b1 != 0);
            EntityPool.release(body);
        } else {
            // sub already holds the scaled step here, because nor() and scl() changed it in place.
            body.setPosition(body.getPosition().add(sub));
        }
    }
}
