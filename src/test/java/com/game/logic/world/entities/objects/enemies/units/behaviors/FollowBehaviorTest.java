/*
 * In a hidden LWJGL3 app with audio off, attaches an enemy to a sensor body placed at x 1.1 and
 * gives the body a velocity. It steps the world in 0.01 s steps, recording the enemy's position
 * after two and after six steps, and the body's velocity at the end.
 */
package com.game.logic.world.entities.objects.enemies.units.behaviors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.a.a.a.c.Stage;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.game.engine.physics.PhysicsWorld;
import com.game.logic.world.entities.objects.enemies.units.Enemy;
import com.game.logic.world.entities.objects.sensors.SensorBody;
import org.junit.jupiter.api.Test;

class FollowBehaviorTest {
    private final Vector2 halfway = new Vector2();
    private final Vector2 arrived = new Vector2();
    private final Vector2 bodyVelocity = new Vector2();

    /** An enemy moves toward the sensor body it follows at 20 units a second; the step that would pass it stops the body. */
    @Test
    void enemyFollowsTheBodyAndStopsItOnArrival() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                Stage stage = new Stage(world);
                SensorBody body = new SensorBody(stage);
                body.getPosition().set(1.1f, 0f);
                Enemy enemy = new Enemy(stage).setBody(body);
                body.setActive(true);
                enemy.setActive(true);
                world.flush();
                // A non-zero velocity is set so that the final check can show arrival resets it to
                // zero.
                body.getVelocity().set(3f, 0f);
                world.step(0.01f);
                world.step(0.01f);
                // At 20 units a second, each 0.01 s step moves the enemy 0.2, so two steps from x
                // 0 reach the expected 0.4.
                halfway.set(enemy.getPosition());
                // Steps three to five take the enemy to 1.0. The sixth would reach 1.2, past 1.1,
                // so the expected 1.0 and zero body velocity show that this step stops the body
                // instead.
                for (int i = 0; i < 4; i++) {
                    world.step(0.01f);
                }
                arrived.set(enemy.getPosition());
                bodyVelocity.set(body.getVelocity());
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertEquals(0.4f, halfway.x, 1e-4f);
        assertEquals(1.0f, arrived.x, 1e-4f);
        assertEquals(0f, bodyVelocity.x);
    }
}
