/*
 * Walks an actor sideways each frame and uses two Box2D ray casts to decide when to turn it
 * around. The update skips inactive actors, and while paused it only accumulates time until
 * maxTime. Otherwise a level ray checks for a terrain surface ahead. If there is none, a slanted
 * ray checks for a surface just past the front edge. A missing surface or a wall makes the actor
 * turn, and on open ground random gates may turn or pause it. Unless it paused, the actor then
 * moves by speed times dt.
 */
package com.game.world.level.content.objects.actor.behavior;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.b.CollisionListener;
import com.a.a.b.Limits;
import com.a.a.c.SpriteRenderer;
import com.game.world.level.content.objects.terrain.Terrain;
import com.a.c.h.Utils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.RayCastCallback;

public final class GroundSensor extends CollisionListener {
    private PhysicsComponent scene;
    private float speed;
    private float maxTime;
    /**
     * While true, update only advances the timer and the actor does not move.
     */
    private boolean rayEnabled;
    private float timer;
    private Vector2[] points;
    public boolean active;

    public GroundSensor(PhysicsComponent scene) {
        super(scene.getEntity());
        this.speed = 2.0f;
        this.rayEnabled = true;
        // maxTime starts at 0, so the first active update ends the pause at once, because timer
        // plus dt is never below 0.
        this.timer = Utils.randomFloat(0.0f, 1.0f);
        // Both probes reuse these two vectors, and render draws whichever segment was cast last.
        this.points = new Vector2[] { new Vector2(), new Vector2() };
        this.scene = scene;
    }

    @Override
    public final void update(final float dt) {
        if (!this.active) {
            return;
        }
        if (!this.scene.isActive()) {
            return;
        }
        // Standing still until the pause runs out
        if (this.rayEnabled) {
            this.timer += dt;
            if (this.timer >= this.maxTime) {
                this.rayEnabled = false;
            }
            return;
        }
        // Probe for an obstacle straight ahead
        final boolean b;
        // A zero width or height skips the wall probe and counts as not blocked.
        if (this.scene.getWidth() != 0.0f && this.scene.getHeight() != 0.0f) {
            final Vector2 position = this.scene.getPosition();
            // The result is held in a one-element array so the anonymous callback can write it.
            final boolean[] blocked = { false };
            this.points[0].set(position.x, position.y);
            this.points[1].set(position.x + this.scene.getWidth() / 2.0f * this.scene.getDirection().vector.x, position.y);
            this.scene.getStage().getWorld().getWorld().rayCast(new RayCastCallback() {
                @Override
                public final float reportRayFixture(final Fixture fixture, final Vector2 vector2, final Vector2 vector3, final float n) {
                    if (fixture.getUserData() != null && fixture.getUserData() instanceof Terrain.Surface) {
                        blocked[0] = true;
                        // Returning 0 stops the cast at the first surface hit; returning -1
                        // ignores fixtures that are not surfaces.
                        return 0.0f;
                    }
                    return -1.0f;
                }
            }, this.points[0], this.points[1]);
            b = blocked[0];
        } else {
            b = false;
        }
        if (!b) {
            // Probe for ground just in front of the feet
            final Vector2 position = this.scene.getPosition();
            this.points[0].set(position.x, position.y + this.scene.getHeight() / 2.0f);
            // For example, width 2 and height 1 at (5,3) facing right gives a ray from (5,3.5) to
            // (6.01,2.99).
            this.points[1].set(position.x + (this.scene.getWidth() / 2.0f + 0.01f) * this.scene.getDirection().vector.x, position.y - 0.01f);
            final boolean[] rayCast = { false };
            this.scene.getStage().getWorld().getWorld().rayCast(new RayCastCallback() {
                @Override
                public final float reportRayFixture(final Fixture fixture, final Vector2 vector2, final Vector2 vector3, final float n) {
                    if (fixture.getUserData() != null && fixture.getUserData() instanceof Terrain.Surface) {
                        rayCast[0] = true;
                        return 0.0f;
                    }
                    return -1.0f;
                }
            }, this.points[0], this.points[1]);
            if (rayCast[0]) {
                // The two gates are checked independently, so a turn and then a pause can happen
                // in the same frame.
                if (Utils.chance(1, 400)) {
                    this.onReset();
                }
                if (Utils.chance(3, 400)) {
                    this.timer = 0.0f;
                    this.maxTime = Utils.randomFloat(1.0f, 4.0f);
                    this.rayEnabled = true;
                    // Pausing returns before the move, so the actor stays put this frame.
                    return;
                }
            }
            else {
                this.onReset();
            }
        }
        else {
            this.onReset();
        }
        final Vector2 position2 = this.scene.getPosition();
        float scale = this.scene.getDirection().vector.x;
        // A zero x component would make the step zero, so the direction is forced to RIGHT.
        if (scale == 0.0f) {
            this.scene.setDirection(Limits.RIGHT);
            scale = this.scene.getDirection().vector.x;
        }
        // For example, speed 2 and dt 0.016 facing right move x by 0.032.
        this.scene.setPosition(position2.x + this.speed * dt * scale, position2.y);
    }

    @Override
    public final void render(final SpriteRenderer context) {
        context.getShapes().drawLine(this.points[0], this.points[1], 0.01f);
    }

    // Turns the actor around
    private void onReset() {
        final Limits filter;
        // Only RIGHT flips to LEFT; LEFT and any other direction become RIGHT.
        if ((filter = this.scene.getDirection()) != Limits.LEFT && filter == Limits.RIGHT) {
            this.scene.setDirection(Limits.LEFT);
            return;
        }
        this.scene.setDirection(Limits.RIGHT);
    }
}
