package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.a.a.b.Limits;
import com.a.c.f.a.b.j.BodyActor;
import com.a.c.h.Utils;
import com.badlogic.gdx.math.Vector2;

/**
 * Updates a {@link BodyActor} to continue moving towards a target point. It does so by detecting a
 * new instructed target during time x, and sets that to the body. Then the {@link BodyActor} lerps
 * closer to it over time x. When it has reached the target, a new target is needed to continue
 * moving.
 */
public final class ChaserCollisionListener extends CollisionListener {

    /** Instructed target. */
    private final Vector2 targetPoint = new Vector2(-1, -1);

    /**
     * Read only against the 300 ms staleness check in lateUpdate.
     */
    private long lastContactMillis;

    private BodyActor actor;

    /**
     * Public constructor.
     * 
     * @param actor
     *            The actor whose body is to be controlled.
     */
    public ChaserCollisionListener(final BodyActor actor) {
        super(actor.getEntity());
        this.actor = actor;
    }

    /**
     * Sets a new instructed target and remembers when it was set.
     */
    public void onContact(final float x, final float y) {
        this.targetPoint.set(x, y);
        this.lastContactMillis = System.currentTimeMillis();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void lateUpdate(final float delta) {
        // (-1, -1) marks "no target", so a real target placed exactly at that point is ignored.
        if (this.targetPoint.epsilonEquals(-1, -1)) {
            return;
        }
        // If an existing target has not been updated for 300ms
        if (Utils.isTimeUp(this.lastContactMillis, 300)) {
            // and actor is 'far' away from the old target
            if (this.actor.getPosition().cpy().dst(this.targetPoint) >= 2) {
                // Actor needs to restart movement to find the new target
                this.actor.physicsBody.getBody().setLinearVelocity(Vector2.Zero);
                // The actor receives the target as given, and the point is then reset to (-1, -1)
                // on the next line.
                this.actor.moveTo(this.targetPoint);
                this.targetPoint.set(-1, -1);
                return;
            }
        }
        // Lerp towards the target
        final Vector2 currentPosition = this.actor.getPosition().cpy();
        // Horizontal facing is updated only when the gap in x is at least 0.01, so a target almost
        // straight above or below leaves the current direction unchanged.
        final boolean changedXValue = Math.abs(currentPosition.x - this.targetPoint.x) >= 0.01f;
        if (changedXValue) {
            this.actor.setDirection(
                    currentPosition.x > this.targetPoint.x ? Limits.LEFT : Limits.RIGHT);
        }
        // lerp moves the copied position half of the remaining distance per call, e.g. from x 0
        // towards 8 gives 4, then 6, then 7; it never lands exactly, so the epsilonEquals check
        // below ends the chase.
        final Vector2 nextVector = currentPosition.lerp(this.targetPoint, 0.5f);
        this.actor.moveTo(nextVector);
        // When actor reaches the target
        if (nextVector.epsilonEquals(this.targetPoint)) {
            // remove old target so that it won't be used more than once
            this.targetPoint.set(-1, -1);
        }
    }
}
