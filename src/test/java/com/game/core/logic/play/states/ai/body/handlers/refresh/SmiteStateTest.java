/*
 * Puts a unit into the SMITE state inside GameRun and steps the physics world twelve times at 0.1
 * s. It records the unit's state before each step, the target's effect count after each step, and
 * how many effects the state change added to the game screen. The assertions read these lists only
 * after the run ends and run.failure has been checked.
 */
package com.game.core.logic.play.states.ai.body.handlers.refresh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.a.a.a.c.Stage;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.core.state.StateId;
import com.game.engine.physics.PhysicsWorld;
import com.game.logic.ai.fsm.state.ActorState;
import com.game.logic.ai.fsm.state.basic.idle.IdleState;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class SmiteStateTest {
    private final List<ActorState> states = new ArrayList<>();
    private final List<Integer> targetEffects = new ArrayList<>();
    private int effectsAdded;

    /** A unit set to smite shows its effect in the game screen's effect layer, puts one hit effect on its target, then goes back to idle. */
    @Test
    void smiteShowsItsEffectHitsTheTargetOnceThenIdles() throws Exception {
        final GameRun run = GameRun.run(() -> {
            PhysicsWorld world = new PhysicsWorld();
            new Stage(world);
            Unit unit = Unit.create(0f, 0f);
            Unit target = Unit.create(4f, 0f);
            // The empty-named 1 s animation gives the unit's skeleton something to play. Twelve
            // 0.1 s steps outlast it, so the last recorded state is idle.
            unit.animation.getData().getSkeletonData().getAnimations().add(new Animation("", new Array<>(), 1f));
            unit.setActive(true);
            target.setActive(true);
            world.flush();
            unit.combat.target = target;
            int effectsBefore = MainGame.instance.getGameScreen().effects.active.size;
            unit.setState(StateId.SMITE);
            effectsAdded = MainGame.instance.getGameScreen().effects.active.size - effectsBefore;
            // State is sampled before each step, so states.get(0) is the state setState installed.
            // targetEffects.get(4) is read after 0.5 s and get(8) after 0.9 s, which places the
            // single hit between them.
            for (int i = 0; i < 12; i++) {
                states.add(unit.getState());
                world.step(0.1f);
                targetEffects.add(target.effects.size);
            }
            states.add(unit.getState());
            world.dispose();
        });
        assertNull(run.failure);
        assertSame(BodyRefresher.instance, states.get(0));
        assertEquals(1, effectsAdded);
        assertEquals(0, (int) targetEffects.get(4));
        assertEquals(1, (int) targetEffects.get(8));
        assertSame(IdleState.INSTANCE, states.get(states.size() - 1));
    }
}
