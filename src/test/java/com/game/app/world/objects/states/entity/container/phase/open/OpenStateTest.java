/*
 * Opens a container that holds another container and a collector in its queue, without stepping
 * the world, and records what each queued entity received. OpenState.applyState runs first. Then
 * release is called directly with the entry at index 6 of OpenState.decodedStrings, in place of
 * the animation event. The Lwjgl3Application constructor returns after Gdx.app.exit, so the fields
 * are set when the assertions run.
 */
package com.game.app.world.objects.states.entity.container.phase.open;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.a.a.a.c.Stage;
import com.a.a.b.Entity;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.app.world.objects.entities.collector.Collector;
import com.game.app.world.objects.entities.container.Container;
import com.game.engine.physics.PhysicsWorld;
import com.game.framework.types.StateType;
import org.junit.jupiter.api.Test;

class OpenStateTest {
    /**
     * Effect counts on the inner container and on the collector, and the queue size left after
     * opening.
     */
    private int containerEffects, collectorEffects, queued;
    private Entity opener, containerTarget, collectorTarget;
    private StateType state;

    /** Opening hands each queued container and collector an effect on the opener and empties the queue; the opening animation's event leaves it opened. */
    @Test
    void openingHandsTheQueuedEntitiesAnEffectAndEndsOpened() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                Stage stage = new Stage(world);
                Container container = new Container(stage);
                Container inner = new Container(stage);
                Collector collector = new Collector(stage);
                container.queue.entries.add(inner);
                container.queue.entries.add(collector);
                OpenState.instance.applyState(container);
                OpenState.instance.release(container, OpenState.decodedStrings[6]);
                containerEffects = inner.effects.size;
                // A collector keeps its effects in attachedEffects, not in effects.
                collectorEffects = collector.attachedEffects.size;
                queued = container.queue.entries.size;
                // The body of the opened container, the entity both effects are expected to
                // target.
                opener = container.getBody();
                // Array.first throws if the array is empty, so each entity must have received an
                // effect before its target is read.
                containerTarget = inner.effects.first().target;
                collectorTarget = collector.attachedEffects.first().target;
                state = container.state;
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertEquals(1, containerEffects);
        assertEquals(1, collectorEffects);
        assertEquals(0, queued);
        assertSame(opener, containerTarget);
        assertSame(opener, collectorTarget);
        assertSame(StateType.OPENED, state);
    }
}
