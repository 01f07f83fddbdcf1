/*
 * Enters AnimationState on a fresh active unit, records the animation it starts, and then reports
 * that animation complete. The test expects an animation to have started, the unit to be in
 * IdleState afterwards, and the unit to be inactive.
 */
package com.game.content.actors.npc.state.common.animation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.a.a.a.c.Stage;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.engine.physics.PhysicsWorld;
import com.game.logic.ai.fsm.state.basic.idle.IdleState;
import org.junit.jupiter.api.Test;

class AnimationStateTest {
    private Object played;
    private Object stateAfter;
    /**
     * Starts true, so the assertFalse fails if create() never reaches the read.
     */
    private boolean activeAfter = true;

    /** The state plays its animation on entry; when it ends the unit goes idle and inactive. */
    @Test
    void playsThenIdlesInactive() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                new Stage(world);
                Unit unit = Unit.create(0f, 0f);
                unit.setActive(true);
                // The state is entered directly rather than through setState, so only its own
                // entry logic runs.
                AnimationState.instance.enter(unit);
                played = unit.animation.getCurrent(0);
                // Completion is reported with an empty animation name.
                AnimationState.instance.onAnimationComplete(unit, "");
                stateAfter = unit.getState();
                activeAfter = unit.isActive();
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertNotNull(played);
        assertSame(IdleState.INSTANCE, stateAfter);
        assertFalse(activeAfter);
    }
}
