/*
 * Checks that the player's body touching an object sends exactly one command line naming that
 * object's owner. The test builds a physics world and stage, makes a body actor the shared
 * instance, and gives a capsule body a fixture whose owner id is set. It then steps the world and
 * filters the printed output down to the lines carrying the command's sub code.
 */
package com.game.play.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.a.a.c.Stage;
import com.a.a.b.BodyTypeCode;
import com.a.a.b.PhysicsBody;
import com.a.a.b.a.b.CapsuleBody;
import com.a.c.f.a.b.e.FixtureData;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.math.Vector2;
import com.game.client.GameRun;
import com.game.engine.physics.PhysicsWorld;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ChaserContactListenerTest {

    /** The player's body touches an object: its owner's id is sent once, the 500 ms gate holds back the rest. */
    @Test
    void touchingAnObjectSendsItsOwnerOnce() throws Exception {
        // The second argument to GameRun.run is a test on the printed text that looks for the sub
        // code this test collects.
        GameRun run = GameRun.run(() -> {
            PhysicsWorld world = new PhysicsWorld();
            Stage stage = new Stage(world);
            // The shared actor instance is installed before the fixture and bodies are created.
            BodyActor.setInstance(new BodyActor(stage, 0, 0f, 0f));
            FixtureData data = new FixtureData(stage);
            data.ownerId = "7";
            new PhysicsBody(BodyTypeCode.NONE, data.getEntity());
            new CapsuleBody(new Vector2(0f, 75f), 70f, 150f, data.getEntity());
            world.flush();
            // The world is stepped 20 times at 1/60 s, which is about 0.33 s of simulated contact.
            for (int i = 0; i < 20; i++) {
                world.step(1f / 60f);
            }
            world.dispose();
        }, printed -> printed.contains("sub=48"));
        assertNull(run.failure);
        List<String> sent = new ArrayList<>();
        // Splitting on \R breaks the output at any kind of line break, so the filter sees one
        // printed line at a time.
        for (String line : run.printed.split("\\R")) {
            if (line.contains("sub=48")) {
                sent.add(line);
            }
        }
        // The list must hold exactly one line, so a second send would fail the test.
        assertEquals(List.of("tcp cmd=27 sub=48 bytes=30 00 01 37"), sent);
    }
}
