/*
 * Runs Instance.create and Instance.get inside create() of a hidden Lwjgl3Application, where a GL
 * context and a physics world exist. It copies the results into fields and exits. The
 * Lwjgl3Application constructor returns only after the application ends, so the asserts then see
 * the recorded values.
 */
package com.app.core.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.a.c.Stage;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.game.engine.physics.PhysicsWorld;
import org.junit.jupiter.api.Test;

class InstanceTest {

    private BodyActor first, second, made;
    private int index;
    private float x;
    private boolean sensorAfterGet = true, sensorAfterReset = true;

    /** get() hands out one shared pooled body, re-indexed, moved and made a sensor; reset() clears the sensor. */
    @Test
    void getSharesOneBodyAndResetClearsItsSensor() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                // A Stage is built on the world before any Instance call. The test keeps no
                // reference to it.
                new Stage(world);
                // create is expected to give a body distinct from the one that get hands out.
                made = Instance.create(3, 1f, 2f);
                first = Instance.get(7, 1f, 2f);
                // The world is flushed between the two get calls. The second call still returns
                // the same body, now re-indexed to 9 and moved to x = 5.
                world.flush();
                second = Instance.get(9, 5f, 6f);
                index = second.index;
                x = second.getPosition().x;
                sensorAfterGet = allSensors(second, true);
                // After reset, allSensors is called with false, so it returns true only if no
                // fixture is still a sensor.
                Instance.reset();
                sensorAfterReset = allSensors(second, false);
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertSame(first, second);
        assertTrue(made != first);
        assertEquals(9, index);
        assertEquals(5f, x);
        assertTrue(sensorAfterGet);
        assertTrue(sensorAfterReset);
    }

    /**
     * Returns true only when every fixture's sensor flag equals expected. It also returns true for
     * a body with no fixtures.
     */
    private static boolean allSensors(BodyActor actor, boolean expected) {
        for (Fixture fixture : actor.getEntity().getBody().getBody().getFixtureList()) {
            if (fixture.isSensor() != expected) {
                return false;
            }
        }
        return true;
    }
}
