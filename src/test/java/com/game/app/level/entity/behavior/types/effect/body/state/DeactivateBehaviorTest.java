/*
 * Plays a unit's deactivation in a hidden libGDX window and samples it once early and once late.
 * The unit gets a 0.5 s animation and is put into the deactivate state. It is checked after one
 * 0.1 s step and again after ten more. The Lwjgl3Application constructor returns after
 * Gdx.app.exit, so the fields are set before the assertions.
 */
package com.game.app.level.entity.behavior.types.effect.body.state;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.a.c.Stage;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.core.state.StateId;
import com.game.engine.physics.PhysicsWorld;
import com.game.logic.ai.fsm.state.ActorState;
import org.junit.jupiter.api.Test;

class DeactivateBehaviorTest {

    private boolean playing;
    private ActorState stateAfter;
    private boolean activeAfter;

    /** A deactivating unit plays its animation out, then holds no state and leaves the world's updates. */
    @Test
    void unitDeactivatesWhenItsAnimationEnds() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                new Stage(world);
                Unit unit = Unit.create(0f, 0f);
                // 0.5 s of empty animation: one 0.1 s step falls inside it, and eleven steps (1.1
                // s) run past its end.
                unit.animation.getData().getSkeletonData().getAnimations().add(new Animation("", new Array<>(), 0.5f));
                unit.setActive(true);
                world.flush();
                unit.setState(StateId.DEACTIVATE);
                world.step(0.1f);
                // Both must hold after the first step: the unit is still active and still in
                // DeactivateBehavior.
                playing = unit.isActive() && unit.getState() == DeactivateBehavior.INSTANCE;
                for (int i = 0; i < 10; i++) {
                    world.step(0.1f);
                }
                // Read before world.dispose.
                stateAfter = unit.getState();
                activeAfter = unit.isActive();
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertTrue(playing);
        assertNull(stateAfter);
        assertFalse(activeAfter);
    }
}
