/*
 * Takes a unit through idle, attack and strike against a second unit inside a GameRun session, so
 * the game screen and its camera exist. The states are sampled after an idle step, right after
 * entering attack without stepping, and after each of thirty 0.1 s strike steps. When the unit
 * first drops its target, the target's effect count is noted. Afterwards the shake flag and the
 * target are read, and the camera is stepped once to compare positions. All checks run after the
 * session, on the instance fields.
 */
package com.game.app.screen.battle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.a.a.a.c.Stage;
import com.app.game.world.actors.states.creature.combat.AttackState;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.game.app.screen.battle.ai.unit.combat.melee.strike.StrikeState;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.core.state.StateId;
import com.game.core.view.scene.entity.actor.effect.Particle;
import com.game.engine.physics.PhysicsWorld;
import com.game.logic.ai.fsm.state.ActorState;
import com.game.logic.ai.fsm.state.basic.idle.IdleState;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class StrikeStateTest {
    private final List<ActorState> states = new ArrayList<>();
    private int effectsOnTarget;
    private boolean shakeLeft;
    private Vector3 cameraBefore;
    private Vector3 cameraAfter;
    private Object targetAfter;
    private Throwable failure;

    /** Idle, attack, strike: the strike shakes the game screen's camera and lands its hit effect in the target's layer, then the unit goes back through attack to idle. */
    @Test
    void strikeShakesTheCameraAndHitsTheTarget() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final MainGame game = MainGame.instance;
            PhysicsWorld world = new PhysicsWorld();
            new Stage(world);
            Unit unit = Unit.create(0f, 0f);
            Unit target = Unit.create(1f, 0f);
            unit.animation.getData().getSkeletonData().getAnimations().add(new Animation("", new Array<>(), 1f));
            // Gives a pooled particle a 1 s animation and returns it to the pool, so a particle
            // the strike obtains from the pool can carry this animation.
            Particle lasting = Particle.instances.obtain();
            lasting.animation.getData().getSkeletonData().getAnimations().add(new Animation("", new Array<>(), 1f));
            Particle.instances.free(lasting);
            unit.setActive(true);
            world.flush();
            unit.setState(StateId.IDLE);
            world.step(0.1f);
            states.add(unit.getState());
            unit.setState(StateId.ATTACK);
            states.add(unit.getState());
            unit.combat.target = target;
            // Set before the strike; the test expects the strike to consume it.
            unit.combat.shakePending = true;
            unit.setState(StateId.STRIKE);
            for (int i = 0; i < 30; i++) {
                world.step(0.1f);
                states.add(unit.getState());
                // Sampled on the first step where the target is null; the zero check stops later
                // steps from overwriting it, though a count of zero is read again on the next
                // step.
                if (unit.combat.target == null && effectsOnTarget == 0) {
                    effectsOnTarget = target.effects.size;
                }
            }
            shakeLeft = unit.combat.shakePending;
            targetAfter = unit.combat.target;
            cameraBefore = game.getGameScreen().getWorldCamera().position.cpy();
            // One 0.05 s camera step after the strike; a changed position is what the test takes
            // as the shake.
            game.getGameScreen().camera.step(0.05f);
            cameraAfter = game.getGameScreen().getWorldCamera().position.cpy();
            world.dispose();
        });
        failure = run.failure;
        // Clears the JVM-wide default uncaught exception handler; that setting is global and would
        // otherwise carry into later tests in the same JVM.
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertNull(failure);
        assertSame(IdleState.INSTANCE, states.get(0));
        assertSame(AttackState.instance, states.get(1));
        assertSame(StrikeState.instance, states.get(2));
        assertEquals(1, effectsOnTarget);
        assertFalse(shakeLeft);
        assertNull(targetAfter);
        assertNotEquals(cameraBefore, cameraAfter);
        assertSame(IdleState.INSTANCE, states.get(states.size() - 1));
    }
}
