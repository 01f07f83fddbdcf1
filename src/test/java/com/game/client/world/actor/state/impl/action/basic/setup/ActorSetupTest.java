/*
 * Builds a physics world and one unit whose skeleton gets an empty one-second animation and a skin
 * named "style". It puts the unit into the SETUP state and steps the world twelve times, recording
 * the state after each step. The test expects the skin applied and a non-looping animation on
 * entry, SETUP after the first step, and IdleState with a looping animation at the end.
 */
package com.game.client.world.actor.state.impl.action.basic.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.a.c.Stage;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.Skin;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.core.state.StateId;
import com.game.engine.physics.PhysicsWorld;
import com.game.logic.ai.fsm.state.ActorState;
import com.game.logic.ai.fsm.state.basic.idle.IdleState;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ActorSetupTest {

    /**
     * The unit's state after each world step, in order.
     */
    private final List<ActorState> states = new ArrayList<>();
    private String skinOnEnter;
    private boolean loopingOnEnter;
    private boolean loopingAfter;

    /** Set up: the unit is dressed in its skin and plays its set-up once; when that ends it idles with a looping animation. */
    @Test
    void setupDressesTheUnitThenIdlesLooping() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                // Constructed only for its side effects; the reference is discarded.
                new Stage(world);
                Unit unit = Unit.create(0f, 0f);
                // An empty animation of 1 s and a "style" skin are added so the skeleton data has
                // something to play and dress the unit in.
                unit.animation.getData().getSkeletonData().getAnimations().add(new Animation("", new Array<>(), 1f));
                unit.animation.getData().getSkeletonData().getSkins().add(new Skin("style"));
                unit.setActive(true);
                // Flushed before the state change, so the world's pending additions are applied
                // first.
                world.flush();
                unit.combat.hitSkin = "style";
                unit.setState(StateId.SETUP);
                skinOnEnter = unit.animation.skeleton.getSkin().getName();
                loopingOnEnter = unit.animation.getCurrent(0).getLoop();
                // Twelve steps of 0.1 s make 1.2 s, more than the 1 s animation, so setup is
                // expected to have ended by the last step.
                for (int i = 0; i < 12; i++) {
                    world.step(0.1f);
                    states.add(unit.getState());
                }
                loopingAfter = unit.animation.getCurrent(0).getLoop();
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertEquals("style", skinOnEnter);
        assertFalse(loopingOnEnter);
        // After the first 0.1 s step the unit is still expected in setup.
        assertSame(ActorSetup.INSTANCE, states.get(0));
        assertSame(IdleState.INSTANCE, states.get(states.size() - 1));
        assertTrue(loopingAfter);
    }
}
