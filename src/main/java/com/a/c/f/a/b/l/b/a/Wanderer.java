/*
 * Moves an actor each late update in a random wander: it alternates a long walking phase with a
 * short running phase, eases horizontal speed toward that phase's target, bobs vertically on a
 * sine wave, and clamps the result inside the actor's bounds or the level. Speeds, acceleration,
 * bob shape and a time offset are drawn once per instance, so several wanderers move and bob out
 * of step.
 */
package com.a.c.f.a.b.l.b.a;

import com.a.a.b.CollisionListener;
import com.a.a.b.Limits;
import com.game.client.MainGame;
import com.a.c.f.a.b.e.Level;
import com.a.c.f.a.b.l.b.Actor;
import com.a.c.h.Utils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public final class Wanderer extends CollisionListener {
    private Actor actor;

    private Vector2 velocity = new Vector2();
    private float walkSpeed, runSpeed;
    private float acceleration;
    private float time;
    private float bobAmplitude, bobFrequency;
    private int facing = Facing.LEFT;
    private float turnCountdown;

    public Wanderer(Actor actor) {
        super(actor.getEntity());

        this.actor = actor;

        walkSpeed = Utils.randomRange(0.25F, 0.45F);
        runSpeed = walkSpeed * Utils.randomRange(2.5F, 3.5F);
        acceleration = Utils.randomRange(1.5F, 3F);
        bobAmplitude = Utils.randomRange(0.15F, 0.35F);
        bobFrequency = Utils.randomRange(2.5F, 4.5F);
        time = Utils.randomRange(0F, 100F);
        // Only the sign of this starting velocity matters later, since its magnitude is steered
        // toward walkSpeed or runSpeed each frame.
        velocity.set(Utils.chance(1, 2) ? 1F : -1F, 0F).scl(walkSpeed);
        resetTurnCountdown();
    }

    @Override
    public final void lateUpdate(float delta) {
        // Works on a copy so the actor moves only once, through moveTo, after clamping.
        Vector2 position = actor.getPosition().cpy();

        time += delta;

        turnCountdown -= delta;
        // Each expiry toggles the phase: leaving the walk starts a short run window that may
        // reverse direction; leaving the run starts a new walk.
        if (turnCountdown <= 0F) {
            if (facing == Facing.LEFT) {
                facing = Facing.RIGHT;
                turnCountdown = Utils.randomRange(0.4F, 1.1F);

                if (Utils.chance(30, 100)) {
                    velocity.x = -velocity.x;
                }
            } else {
                facing = Facing.LEFT;
                resetTurnCountdown();
            }
        }

        float ms = facing == Facing.RIGHT ? runSpeed : walkSpeed;
        // velocity.x never reaches zero, because dest always shares its sign.
        float dest = Math.signum(velocity.x) * ms;

        float dv = dest - velocity.x;
        // Caps the change at acceleration * delta; with acceleration 2 and delta 0.016, going from
        // walk 0.3 to run 0.9 takes about 19 frames.
        float vDelta = Math.max(-acceleration * delta, Math.min(acceleration * delta, dv));
        velocity.x += vDelta;

        // Overwritten rather than accumulated, so vertical speed stays within bobAmplitude.
        velocity.y = (float) Math.sin(time * bobFrequency) * bobAmplitude;

        position.mulAdd(velocity, delta);

        float leftEdge, rightEdge, bottomEdge, topEdge;
        Rectangle bounds = actor.bounds;

        if (bounds != null) {
            leftEdge = bounds.x;
            rightEdge = bounds.x + bounds.width;
            bottomEdge = bounds.y;
            topEdge = bounds.y + bounds.height;
        } else {
            // No bounds set: keep within the whole level
            Level level = MainGame.instance.getGameScreen().level;
            leftEdge = 0F;
            rightEdge = level.getWidth() / 100.0F;
            bottomEdge = 0F;
            topEdge = level.getHeight() / 100.0F;
        }


        // A side edge snaps the position and points velocity back inward; top and bottom only
        // clamp, since y velocity is recomputed each frame.
        if (position.x < leftEdge) {
            position.x = leftEdge;
            velocity.x = Math.abs(velocity.x);
        } else if (position.x > rightEdge) {
            position.x = rightEdge;
            velocity.x = -Math.abs(velocity.x);
        }

        if (position.y < bottomEdge) {
            position.y = bottomEdge;
        }

        if (position.y > topEdge) {
            position.y = topEdge;
        }

        actor.moveTo(position);
        actor.setDirection(velocity.x > 0F ? Limits.RIGHT : Limits.LEFT);
    }

    private void resetTurnCountdown() {
        turnCountdown = Utils.randomRange(2F, 5F);
    }

    private static final class Facing {
        public static final int LEFT = 1;
        public static final int RIGHT = 2;
    }
}
