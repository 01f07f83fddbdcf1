package com.a.c.f.a.b.l.a.a;

import com.a.a.b.CollisionListener;
import com.a.a.b.Limits;
import com.game.client.MainGame;
import com.a.c.f.a.b.e.Level;
import com.a.a.a.a.PhysicsComponent;
import com.a.c.h.Utils;
import com.badlogic.gdx.math.Vector2;

/**
 * Steering implementation for Agents
 */
public final class SteeringBehavior extends CollisionListener {

    /** entity being steered */
    private PhysicsComponent entity;

    /** target to steer towards */
    private Vector2 target = new Vector2();

    /** current velocity */
    private Vector2 velocity = new Vector2();

    /** max translation speed */
    private float maxSpeed = 1f;

    /** max steering change per second */
    private float maxForce = 1f;

    /** length of the wander offset */
    private float wanderRate = 1.5f;

    /** distance of the wander circle center along the heading */
    private float wanderRadius = 2f;

    /** amount of random jitter added to the wander direction */
    private float steeringScale = 0.8f;

    /** wander direction */
    private Vector2 steering = new Vector2(1, 0);

    /**
     * Registers the agent's body with the collision listener.
     */
    public SteeringBehavior(PhysicsComponent entity) {
        super(entity.getEntity());
        this.entity = entity;
    }

    @Override
    public final void update(float delta) {

        // steering origin
        Vector2 pos = entity.getPosition().cpy();

        // new target
        if (target.isZero() || pos.epsilonEquals(target, .3f)) {
            Level settings = MainGame.instance.getGameScreen().level;
            // Settings values are divided by 100, so a steer X of 500 picks target x in [0, 5).
            target.set(Utils.random(0f, settings.getWidth() / 100f),
                    Utils.random(0f, settings.getHeight() / 100f));
        }

        // wander
        this.steering.add(Utils.random(-1f, 1f) * steeringScale, Utils.random(-1f, 1f) * steeringScale);
        // Jitter accumulates into steering, then renormalising keeps it on a circle of radius
        // wanderRate, so direction drifts rather than jumps.
        this.steering.nor().scl(wanderRate);
        Vector2 heading = new Vector2(velocity);
        // A zero velocity has no direction to normalise, so heading falls back to +x.
        if (heading.isZero()) heading.set(1, 0);
        heading.nor().scl(wanderRadius);
        Vector2 wanderTarget = new Vector2(heading).add(this.steering);

        // seek
        Vector2 desiredVelocity = new Vector2(target).sub(pos)
                .nor()
                .scl(maxSpeed);

        // wander + seek to new target
        desiredVelocity.add(wanderTarget)
                .nor()
                .scl(maxSpeed);

        // The change applied this frame is capped at maxForce * delta, so velocity turns and
        // accelerates gradually; e.g. maxForce 1 at delta 0.016 allows at most 0.016 units of
        // change per frame.
        Vector2 steer = desiredVelocity.sub(velocity).limit(maxForce * delta);
        velocity.add(steer);
        velocity.limit(maxSpeed);
        pos.add(new Vector2(velocity).scl(delta));

        // apply position and facing direction
        entity.moveTo(pos);
        // Facing only changes above a small horizontal speed, so near-vertical movement keeps the
        // last direction instead of flickering.
        if (Math.abs(velocity.x) > .01f) {
            if (velocity.x > 0) {
                entity.setDirection(Limits.RIGHT);
            } else entity.setDirection(Limits.LEFT);
        }
    }
}
