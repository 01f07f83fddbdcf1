/*
 * In a hidden LWJGL3 app, registers a BodyActor at the origin as the instance and puts a unit at
 * (2,0) into ROAM. It then moves the unit by hand: up, down, a jump far away, a still step, then a
 * switch to IDLE. Facing and ActorMemory.recall(unit, "") are sampled along the way, and -1 is
 * taken as nothing noted.
 */
package com.game.logic.ai.unit.state.common.movement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.a.a.a.c.Stage;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.core.state.StateId;
import com.game.engine.motion.Facing;
import com.game.engine.physics.PhysicsWorld;
import com.game.logic.ai.fsm.state.ActorState;
import com.game.logic.data.ActorMemory;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class RoamStateTest {
    private final List<Facing> facings = new ArrayList<>();
    private final List<Long> noted = new ArrayList<>();
    private ActorState state;

    /** A roaming unit faces the way it moves; it notes when the player came near, forgets it once the player is far, and notes when it stops roaming. */
    @Test
    void roamingUnitFacesItsMotionAndNotesThePlayerNear() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                Stage stage = new Stage(world);
                // The unit starts two units from this actor, which the first memory check treats
                // as near.
                BodyActor.setInstance(new BodyActor(stage, 0, 0f, 0f));
                Unit unit = Unit.create(2f, 0f);
                unit.setActive(true);
                world.flush();
                unit.setState(StateId.ROAM);
                state = unit.getState();
                float[] moves = {1f, -1f};
                for (float dy : moves) {
                    // The position is moved directly rather than through velocity, and the facing
                    // read after the step follows that change. Adding 1 to y gives UP, and
                    // subtracting 1 gives DOWN.
                    unit.getPosition().add(0f, dy);
                    world.step(0.1f);
                    facings.add(unit.facing);
                    // The second sample must equal the first, so a note made while the actor stays
                    // near is not renewed on later steps.
                    noted.add(ActorMemory.recall(unit, ""));
                }
                // At x 50 the actor is far away, and the next sample is expected to be -1.
                unit.getPosition().set(50f, 0f);
                world.step(0.1f);
                noted.add(ActorMemory.recall(unit, ""));
                // A step with no move gives NEUTRAL facing.
                world.step(0.1f);
                facings.add(unit.facing);
                unit.setState(StateId.IDLE);
                // Leaving ROAM for IDLE writes a new note, so this sample is not -1.
                noted.add(ActorMemory.recall(unit, ""));
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertSame(Direction.INSTANCE, state);
        assertEquals(List.of(Facing.UP, Facing.DOWN, Facing.NEUTRAL), facings);
        assertNotEquals(-1L, noted.get(0));
        assertEquals(noted.get(0), noted.get(1));
        assertEquals(-1L, noted.get(2));
        assertNotEquals(-1L, noted.get(3));
    }
}
