/*
 * In a hidden LWJGL3 app, gives a unit a target one unit away, switches it to INTERACT and steps
 * twelve times at 0.1 s. It records the unit's state and the target's effect count after each
 * step, then the unit's target and overlay visibility at the end.
 */
package com.game.logic.world.model.states.actor.behavior.tasks.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.a.a.a.c.Stage;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.core.state.StateId;
import com.game.core.view.scene.entity.actor.effect.Particle;
import com.game.engine.physics.PhysicsWorld;
import com.game.logic.ai.fsm.state.ActorState;
import com.game.logic.ai.fsm.state.basic.idle.IdleState;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class InteractStateTest {

    private final List<ActorState> states = new ArrayList<>();
    private final List<Integer> effectsOnTarget = new ArrayList<>();
    private boolean overlayShownAfter;
    private Object targetAfter;

    /** The interact hit puts one effect in the target's layer early in the animation, then the unit idles with its overlay hidden. */
    @Test
    void interactHitsTheTargetOnceThenIdles() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                new Stage(world);
                Unit unit = Unit.create(0f, 0f);
                Unit target = Unit.create(1f, 0f);
                // The unit's 1 s animation sets how long the interaction lasts, so by 1.2 s the
                // unit is back to idle.
                unit.animation.getData().getSkeletonData().getAnimations().add(new Animation("", new Array<>(), 1f));
                // A pooled particle gets a 5 s animation and goes back to the pool. If the hit
                // effect reuses it, the effect outlasts the run, and the expected count of 1 on
                // the last sample relies on that.
                Particle lasting = Particle.instances.obtain();
                lasting.animation.getData().getSkeletonData().getAnimations().add(new Animation("", new Array<>(), 5f));
                Particle.instances.free(lasting);
                unit.setActive(true);
                world.flush();
                unit.combat.target = target;
                unit.setState(StateId.INTERACT);
                // Samples follow each step: get(0) at 0.1 s shows no effect yet and get(2) at 0.3
                // s shows one, so the hit lands early in the 1 s animation.
                for (int i = 0; i < 12; i++) {
                    world.step(0.1f);
                    states.add(unit.getState());
                    effectsOnTarget.add(target.effects.size);
                }
                // The cleared target and the hidden overlay are both read after the unit has
                // returned to idle.
                targetAfter = unit.combat.target;
                overlayShownAfter = unit.overlay.isVisible();
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertSame(InteractState.INSTANCE, states.get(0));
        assertEquals(0, effectsOnTarget.get(0));
        assertEquals(1, effectsOnTarget.get(2));
        assertEquals(1, effectsOnTarget.get(effectsOnTarget.size() - 1));
        assertNull(targetAfter);
        assertFalse(overlayShownAfter);
        assertSame(IdleState.INSTANCE, states.get(states.size() - 1));
    }
}
