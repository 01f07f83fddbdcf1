/*
 * Checks a unit's switch from idle into the moving state and back, in a hidden libGDX window.
 * Inside create, the unit's position is pushed 1 unit along x before each of three 0.1 s steps,
 * and the state is sampled after each step. Two more steps without movement follow before a last
 * sample. The constructor returns after Gdx.app.exit, so the list is complete when the assertions
 * run.
 */
package com.app.game.world.actors.listener.impl.motion;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.a.a.a.c.Stage;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.core.state.StateId;
import com.game.engine.physics.PhysicsWorld;
import com.game.logic.ai.fsm.state.ActorState;
import com.game.logic.ai.fsm.state.basic.idle.IdleState;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class MovingStateTest {

    private final List<ActorState> states = new ArrayList<>();

    /** A unit that starts moving leaves idle for the moving state, and goes back to idle once it stops. */
    @Test
    void unitMovesAndStops() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                new Stage(world);
                Unit unit = Unit.create(0f, 0f);
                unit.setActive(true);
                world.flush();
                unit.setState(StateId.IDLE);
                for (int i = 0; i < 3; i++) {
                    // Moves the unit by changing, in place, the vector getPosition returns, not
                    // through the physics body.
                    unit.getPosition().add(1f, 0f);
                    world.step(0.1f);
                    states.add(unit.getState());
                }
                world.step(0.1f);
                world.step(0.1f);
                states.add(unit.getState());
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        // Reads the second sample, taken after two moves.
        assertSame(EncryptedListener.INSTANCE, states.get(1));
        assertSame(IdleState.INSTANCE, states.get(states.size() - 1));
    }
}
