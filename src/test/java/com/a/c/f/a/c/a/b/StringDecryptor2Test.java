/*
 * In a GameRun, creates a Unit in a new PhysicsWorld, gives its skeleton an empty one-second
 * animation, sets the SLAM state and steps the world 14 times by 0.1 s, recording the unit's state
 * and its shakePending flag after each step. It then steps the game screen's camera once and
 * compares its position before and after. The assertions expect StringDecryptor2.INSTANCE after
 * the first step, a pending shake after the fourth step that is gone after the seventh, a moved
 * camera, and IdleState at the end.
 */
package com.a.c.f.a.c.a.b;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.a.c.Stage;
import com.badlogic.gdx.math.Vector3;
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

class StringDecryptor2Test {
    private final List<ActorState> states = new ArrayList<>();
    private final List<Boolean> pending = new ArrayList<>();
    private Vector3 cameraBefore;
    private Vector3 cameraAfter;
    private Throwable failure;

    /** The slam shakes the game screen's camera once, halfway through its animation, then the unit idles. */
    @Test
    void slamShakesTheCameraHalfwayThenIdles() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final MainGame game = MainGame.instance;
            PhysicsWorld world = new PhysicsWorld();
            new Stage(world);
            Unit unit = Unit.create(0f, 0f);
            // An empty animation lasting 1 s, so timing follows step counts: 14 steps of 0.1 s run
            // 1.4 s, past its end.
            unit.animation.getData().getSkeletonData().getAnimations().add(new Animation("", new Array<>(), 1f));
            unit.setActive(true);
            world.flush();
            unit.setState(StateId.SLAM);
            for (int i = 0; i < 14; i++) {
                world.step(0.1f);
                states.add(unit.getState());
                pending.add(unit.combat.shakePending);
            }
            cameraBefore = game.getGameScreen().getWorldCamera().position.cpy();
            game.getGameScreen().camera.step(0.05f);
            cameraAfter = game.getGameScreen().getWorldCamera().position.cpy();
            world.dispose();
        });
        failure = run.failure;
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertNull(failure);
        assertSame(StringDecryptor2.INSTANCE, states.get(0));
        assertTrue(pending.get(3));
        assertFalse(pending.get(6));
        assertNotEquals(cameraBefore, cameraAfter);
        assertSame(IdleState.INSTANCE, states.get(states.size() - 1));
    }
}
