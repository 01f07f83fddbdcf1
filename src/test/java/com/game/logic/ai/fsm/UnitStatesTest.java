/*
 * Builds a world with two units one unit apart in a hidden LWJGL3 app and steps one unit once in
 * IDLE. It then gives that unit a target and switches it to ATTACK for twelve 0.1 s steps,
 * recording its state and the target's effect count after each step. The Lwjgl3Application
 * constructor blocks until Gdx.app.exit, so the assertions run after create finishes.
 */
package com.game.logic.ai.fsm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.a.a.a.c.Stage;
import com.app.game.world.actors.states.creature.combat.AttackState;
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
import com.game.logic.ai.fsm.state.basic.idle.IdleState;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class UnitStatesTest {

    private final List<ActorState> states = new ArrayList<>();
    private final List<Integer> effectsOnTarget = new ArrayList<>();
    private Object targetAfter;

    /** Idle, then an attack whose hit lands in the target's effect layer halfway through, then idle again when it ends. */
    @Test
    void unitAttacksFromIdleAndReturnsToIdle() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                new Stage(world);
                Unit unit = Unit.create(0f, 0f);
                Unit target = Unit.create(1f, 0f);
                // The empty-named 1 s animation sets the attack's length. Twelve 0.1 s steps make
                // 1.2 s, which outlasts it, so the final state is idle again.
                unit.animation.getData().getSkeletonData().getAnimations().add(new Animation("", new Array<>(), 1f));
                unit.setActive(true);
                target.setActive(true);
                world.flush();
                unit.setState(StateId.IDLE);
                world.step(0.1f);
                states.add(unit.getState());
                // The target is set before the attack starts, and the expected null afterwards
                // shows the attack clears it when it ends.
                unit.combat.target = target;
                unit.setState(StateId.ATTACK);
                // Samples follow each step, so states.get(1) is the attack's first step.
                // effectsOnTarget.get(3) is read at 0.4 s and get(5) at 0.6 s, so the single hit
                // lands between them, about halfway through the 1 s animation.
                for (int i = 0; i < 12; i++) {
                    world.step(0.1f);
                    states.add(unit.getState());
                    effectsOnTarget.add(target.effects.size);
                }
                targetAfter = unit.combat.target;
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertSame(IdleState.INSTANCE, states.get(0));
        assertSame(AttackState.instance, states.get(1));
        assertEquals(0, effectsOnTarget.get(3));
        assertEquals(1, effectsOnTarget.get(5));
        assertSame(IdleState.INSTANCE, states.get(states.size() - 1));
        assertNull(targetAfter);
    }
}
