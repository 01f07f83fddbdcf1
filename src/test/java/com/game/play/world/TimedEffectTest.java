/*
 * Checks a timed effect's visibility and the events it raises. An event listener collects every
 * subject announced. A CipherWorker wraps a TimedEntry with time 100 and value 7. The test waits
 * past that time with a real sleep, restarts the worker, and samples isVisible after each world
 * step. The expected event order is the value 7 when the effect starts, then the worker when its
 * time is up. The same pair repeats after the restart, for four events in all.
 */
package com.game.play.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.c.f.a.a.b.CipherWorker;
import com.a.c.f.a.b.TimedEntry;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.utils.Array;
import com.game.core.util.Events;
import com.game.engine.physics.PhysicsWorld;
import org.junit.jupiter.api.Test;

class TimedEffectTest {

    /**
     * The listener ignores the event name and keeps only the subject, so each element is either
     * the value 7 or the worker.
     */
    private final Array<Object> announced = new Array<>();
    private boolean shownWhenRestarted;
    private boolean shownBeforeItsTime;
    private boolean shownAfterItsTime;
    private CipherWorker worker;

    /** A timed effect announces its value when it starts and signals when its time is up; started again it shows until then. */
    @Test
    void effectHidesAndSignalsWhenItsTimeIsUp() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                PhysicsComponent owner = new PhysicsComponent(new Stage(world)) {
                    @Override
                    protected void onDestroy() {
                    }
                };
                Events.addListener((name, subject) -> announced.add(subject));
                worker = new CipherWorker(new TimedEntry(owner.getEntity(), 100, 7));
                world.flush();
                // The sleep is real time, so the step after it is the first one to see the 100
                // given to the entry as already past.
                waitPastItsTime();
                world.step(1f / 60f);
                // Restarting the worker with 100 should announce 7 again and make it visible.
                worker.activate(100);
                shownWhenRestarted = worker.isVisible();
                world.step(1f / 60f);
                // This step comes right after the restart, well inside the 100, so the worker must
                // still be shown.
                shownBeforeItsTime = worker.isVisible();
                waitPastItsTime();
                world.step(1f / 60f);
                shownAfterItsTime = worker.isVisible();
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertTrue(shownWhenRestarted);
        assertTrue(shownBeforeItsTime);
        assertFalse(shownAfterItsTime);
        // Four events: 7 at the first start, the worker when that time ran out, 7 at the restart,
        // the worker when the second time ran out.
        assertEquals(4, announced.size);
        assertEquals(7, announced.get(0));
        assertEquals(worker, announced.get(1));
        assertEquals(7, announced.get(2));
        assertEquals(worker, announced.get(3));
    }

    /**
     * Sleeps 150 ms, 50 more than the 100 given to the entry. An interrupt is rethrown unchecked,
     * so the helper needs no throws clause.
     */
    private static void waitPastItsTime() {
        try {
            Thread.sleep(150);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
