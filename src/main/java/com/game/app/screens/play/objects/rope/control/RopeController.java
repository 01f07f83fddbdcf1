/*
 * Drives a rope's per-tick movement toward a target point near its goal, using Box2D ray casts
 * against fixtures that carry World.RopeUserData. lateUpdate first honours any retract pause
 * started by onReset. It then uses tryAttach and a second ray to decide whether to drop the
 * current target, picks a new target when none is set, and moves the rope one step of speed times
 * tick toward it. The target (-1,-1) means no target, and the two-element points array is scratch
 * space shared by both ray casts.
 */
package com.game.app.screens.play.objects.rope.control;

import com.a.a.b.CollisionListener;
import com.a.a.b.Limits;
import com.a.a.c.SpriteRenderer;
import com.game.app.screens.play.objects.world.World;
import com.game.app.screens.play.objects.rope.Rope;
import com.a.c.h.Utils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.RayCastCallback;

/**
 * Desc: Controls rope movement
 */

public final class RopeController extends CollisionListener {

    private Rope rope;
    /**
     * Equal to (-1,-1) when there is no target, and lateUpdate computes a new one on any tick
     * where it finds this value.
     */
    public Vector2 target = new Vector2(-1f,-1f);
    private boolean retracting;
    private float retractTime;
    private float retractElapsed;
    /**
     * Root applied to the time value in the connected ellipse, so 4 gives a fourth root.
     */
    private float waveExponent = 4;
    private Vector2[] points = new Vector2[] { new Vector2(), new Vector2() };

    public RopeController(Rope rope) {
        super(rope.getBody());
        this.rope = rope;
    }

    @Override
    public void lateUpdate(float regularTick) {
        if (rope.isEnabled() || !rope.getWorld().running || rope.limits.active) {
            return;
        }
        if (retracting) {
            // The pause ends once the summed ticks reach the duration from onReset, but the tick
            // that ends it still does no movement.
            if ((retractElapsed += regularTick) >= retractTime) {
                retracting = false;
            }
            return;
        }

        boolean connected = rope.goal != null && rope.goal.behavior != null &&
            rope.goal.behavior.type == 2;
        if (!connected) {
            if (!tryAttach()) {
                // ray from half the height above the anchor to just below and past the front edge
                Vector2 position = rope.getAnchor();
                points[0].set(position.x, position.y + rope.getWidth() / 2.0f);
                points[1].set(position.x + (rope.getLength() / 2.0f + 0.01f) * rope.getDirection().vector.x, position.y - 0.01f);
                final boolean[] groundAhead = new boolean[] { false };
                rope.getLevel().getAdapter().getFixtures().rayCast(new RayCastCallback() {
                    @Override
                    public float reportRayFixture(Fixture fixture, Vector2 point, Vector2 normal, float fraction) {
                        if (fixture.getUserData() != null && fixture.getUserData() instanceof World.RopeUserData) {
                            groundAhead[0] = true;
                            // Returning 0 stops the ray cast at the first rope fixture, and -1
                            // ignores the other fixtures so the ray keeps going.
                            return 0.0f;
                        }
                        return -1.0f;
                    }
                }, points[0], points[1]);
                if (!groundAhead[0]) target.set(-1.0f, -1.0f);
            } else {
                target.set(-1.0f, -1.0f);
            }
        } else if (tryAttach()) target.set(-1.0f, -1.0f);
        if (rope.goal == null || rope.goal.behavior == null) {
            return;
        }
        // When not connected, the target sits radius/100 past the goal, on the side away from the
        // anchor: from x=2 toward a goal at x=5 with radius 50, the target is (5.5, goal y). When
        // connected, it is a point on an ellipse with half-axes rad and rad/2, and the time value
        // sets both its angle and its scale.
        if (target.epsilonEquals(-1.0f, -1.0f)) {
            float x = rope.getAnchor().x;
            float tx = rope.goal.position.x;
            float rad = rope.goal.behavior.radius / 100.0f;
            if (!connected) {
                if (x < tx) {
                    target.set(tx + rad, rope.goal.position.y);
                } else {
                    target.set(tx - rad, rope.goal.position.y);
                }
            } else {
                // random point inside an ellipse around the goal
                float ty = rope.goal.position.y;
                float stepX = rad;
                float stepY = rad * 0.5f;
                float time = Utils.getTime();
                time = (float) Math.pow(time, 1 / waveExponent);
                float radians = (float) (Utils.getTime() * Math.PI * 2);
                tx += stepX * time * (float) Math.cos(radians);
                ty += stepY * time * (float) Math.sin(radians);
                target.set(tx, ty);
            }
        }
        Vector2 anchor = rope.getAnchor();
        Vector2 vec = target.cpy().sub(anchor);
        float mag = vec.len();
        // nor and scl change vec in place, so after this check vec holds one step of speed times
        // tick. For anchor (0,0), target (3,4), speed 2 and tick 0.5, the step of 1 is shorter
        // than the distance of 5, so the rope moves to (0.6,0.8). A step longer than the distance
        // clears the target instead, and 5% of the time it also starts a retract pause.
        if (vec.nor().scl(rope.goal.behavior.speeds[rope.goal.speedIndex].value).scl(regularTick).len() > mag) {
            target.set(-1.0f, -1.0f);
            if (Utils.chance(5, 100)) {
                onReset();
            }
            return;
        }
        if (rope.stun.active || rope.sleep.active) {
            // A stunned or sleeping rope keeps its position, but setPosition is still called with
            // the unchanged anchor.
            vec.scl(0);
        }
        rope.setPosition(anchor.x + vec.x, anchor.y + vec.y);

        // Facing changes only on horizontal movement, so a purely vertical step keeps the last
        // direction.
        if ((vec.x != 0) && rope.getWorld().running) {
            rope.setDirection(vec.x < 0 ? Limits.LEFT : Limits.RIGHT);
        }
    }

    public void onReset() {
        retractElapsed = 0.0f;
        // Retracting for a random 1 to 5 units of tick time, during which lateUpdate only counts
        // elapsed time.
        retractTime = Utils.random(1.0f, 5.0f);
        retracting = true;
    }

    @Override
    public void onFixtureEvent(com.a.a.b.Collidable body) {
    }

    // casts a ray along the facing direction for half the length
    private boolean tryAttach() {
        // A zero length or width means no ray is cast, and the rope counts as unattached.
        if (rope.getLength() == 0 || rope.getWidth() == 0) {
            return false;
        }
        Vector2 anchor = rope.getAnchor();
        final boolean[] attached = new boolean[] { false };
        points[0].set(anchor.x, anchor.y);
        // Horizontal ray from the anchor, half the rope's length long, scaled by the x of the
        // facing vector.
        points[1].set(anchor.x + rope.getLength() / 2 * rope.getDirection().vector.x, anchor.y);
        rope.getLevel().getAdapter().getFixtures().rayCast(new RayCastCallback() {
            @Override
            public float reportRayFixture(Fixture fixture, Vector2 point, Vector2 normal, float fraction) {
                if (fixture.getUserData() != null && fixture.getUserData() instanceof World.RopeUserData) {
                    attached[0] = true;
                    return 0.0f;
                }
                return -1.0f;
            }
        }, points[0], points[1]);
        return attached[0];
    }

}
