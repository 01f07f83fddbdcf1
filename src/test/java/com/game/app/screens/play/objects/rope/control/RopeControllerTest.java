/*
 * Drives a rope in a hidden, silent libGDX window and records its x position after three phases.
 * The goal is at x 5 within a radius of 100 and has one speed of 2, so a 0.5 s step should carry
 * the rope from 0 to 1 and leave it facing right. Setting stun.active and stepping again should
 * leave x at 1. A second rope without a goal should stay at 0 over its step.
 */
package com.game.app.screens.play.objects.rope.control;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.a.a.a.c.Stage;
import com.a.a.b.Limits;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.app.screens.play.objects.rope.Rope;
import com.game.app.screens.play.objects.world.World;
import com.game.engine.physics.PhysicsWorld;
import org.junit.jupiter.api.Test;

class RopeControllerTest {
    /**
     * The x positions read after each phase, and the direction read after the first step.
     */
    private float walked, stunned, withoutGoal;
    private Limits facing;

    /** A rope walks toward its goal at the goal's speed and turns the way it walks; stunned, or with no goal, it stands. */
    @Test
    void ropeWalksTowardItsGoalUnlessStunned() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        // No audio backend is started for this run.
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld physics = new PhysicsWorld();
                Stage stage = new Stage(physics);
                Rope rope = new Rope(stage, new World(physics.getWorld()), 2f);
                rope.goal = new Rope.Goal();
                rope.goal.position.set(5f, 0f);
                rope.goal.behavior = new Rope.Behavior();
                rope.goal.behavior.radius = 100f;
                // A single speed entry; its value, 2 per second over the 0.5 s step, gives the 1
                // unit walked.
                rope.goal.behavior.speeds = new Rope.Speed[] { new Rope.Speed() };
                rope.goal.behavior.speeds[0].value = 2f;
                rope.setActive(true);
                physics.flush();
                physics.step(0.5f);
                walked = rope.getPosition().x;
                facing = rope.getDirection();
                rope.stun.active = true;
                physics.step(0.5f);
                stunned = rope.getPosition().x;
                // The second rope is stepped with the first still in the world; only its own x is
                // read.
                Rope idle = new Rope(stage, new World(physics.getWorld()), 2f);
                idle.setActive(true);
                physics.flush();
                physics.step(0.5f);
                withoutGoal = idle.getPosition().x;
                physics.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertEquals(1f, walked, 1e-4f);
        assertSame(Limits.RIGHT, facing);
        assertEquals(1f, stunned, 1e-4f);
        assertEquals(0f, withoutGoal, 1e-4f);
    }
}
