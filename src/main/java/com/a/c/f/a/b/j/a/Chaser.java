/*
 * Drives a body actor toward a stored point by setting its physics velocity on each update.
 * setTarget copies the point, keeps the callback and starts the chase. Once within 1.5 units,
 * update halts the body and runs the callback.
 */
package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.math.Vector2;

/**
 * Steers the actor to the point it was last given; within 1.5 units it stops there and runs the
 * arrival callback, if any.
 */
public final class Chaser extends CollisionListener {
    private static final float SPEED = 2f;

    private final BodyActor actor;
    private final Vector2 target = new Vector2();
    private boolean chasing;
    private Runnable onArrive;

    public Chaser(BodyActor actor) {
        super(actor.getEntity());
        this.actor = actor;
    }

    public void setTarget(Vector2 target, Runnable onArrive) {
        this.target.set(target);
        this.onArrive = onArrive;
        chasing = true;
    }

    @Override
    public void update(float delta) {
        // Nothing happens until setTarget starts a chase, or while the actor lacks a physics body.
        if (!chasing || actor.physicsBody == null || actor.physicsBody.getBody() == null) {
            return;
        }
        Vector2 position = actor.getPosition();
        // The chase ends before the callback runs, so the callback fires once, yet it may call
        // setTarget to start a new chase.
        if (position.dst(target) < 1.5f) {
            chasing = false;
            actor.physicsBody.getBody().setLinearVelocity(0f, 0f);
            if (onArrive != null) {
                onArrive.run();
            }
            return;
        }
        // Unit direction times SPEED: a target 3 units to the right gives velocity (2, 0).
        Vector2 velocity = target.cpy().sub(position).nor().scl(SPEED);
        actor.physicsBody.getBody().setLinearVelocity(velocity);
    }
}
