/*
 * Checks that a walking unit detects the edge of its ground and turns back. The ground is a static
 * box 2 units wide, centred on x 0, so its right edge is at x 1. The unit starts at x 0.5, just
 * above the ground's top, facing right, with its walker active. The test steps the world for two
 * simulated seconds, tracks the farthest x the unit reaches, and reads the direction it faces at
 * the end.
 */
package com.game.play.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.a.b.BodyTypeCode;
import com.a.a.b.Limits;
import com.a.a.b.PhysicsBody;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.engine.ecs.component.physics.BoxEntity;
import com.game.engine.physics.PhysicsWorld;
import com.game.world.level.content.objects.terrain.Terrain;
import org.junit.jupiter.api.Test;

class GroundSensorTest {

    private float maxX;
    private float startX;
    private Limits turnedTo;

    /** A unit walks right on a ledge of ground 2 wide; its own ground sensor finds the edge and turns it back. */
    @Test
    void walkerTurnsAtTheLedgeItDetects() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                // A fixed seed makes any random choices in the unit's logic repeat from run to
                // run.
                MathUtils.random.setSeed(9);
                PhysicsWorld world = new PhysicsWorld();
                Stage stage = new Stage(world);
                PhysicsComponent ground = new PhysicsComponent(stage) {
                    @Override
                    protected void onDestroy() {
                    }
                }.setPosition(0f, -0.1f);
                new PhysicsBody(BodyTypeCode.STATIC, ground.getEntity()).setOffset(ground.getPosition());
                new BoxEntity(200f, 20f, Vector2.Zero, ground.getEntity()).setUserData(new Terrain.Surface());

                // The unit's height of 0.005 puts it just above the ground's top at y 0.
                Unit unit = Unit.create(0.5f, 0.005f);
                unit.setDirection(Limits.RIGHT);
                // Without an active walker the unit would not move, and the first assertion would
                // fail.
                unit.walker.active = true;
                world.flush();
                startX = unit.getPosition().x;
                maxX = startX;
                // 120 steps at 1/60 s give 2 s of simulated walking, which is long enough to reach
                // the edge and turn.
                for (int i = 0; i < 120; i++) {
                    world.step(1f / 60f);
                    maxX = Math.max(maxX, unit.getPosition().x);
                }
                turnedTo = unit.getDirection();
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        // Moving more than 0.4 to the right means the unit got past x 0.9, within 0.1 of the edge.
        assertTrue(maxX > startX + 0.4f, "walks toward the ledge: " + maxX);
        // The bound of 1.05 allows only 0.05 past the edge at x 1, so a unit that walked off would
        // fail here.
        assertTrue(maxX < 1.05f, "stops at the ledge: " + maxX);
        assertEquals(Limits.LEFT, turnedTo);
    }
}
