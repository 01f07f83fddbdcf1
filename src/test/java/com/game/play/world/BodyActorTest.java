/*
 * Runs everything inside create of a hidden LWJGL3 app, whose constructor returns only after
 * Gdx.app.exit, and keeps each observation in a field for the assertions afterwards. The actor is
 * registered with setInstance before the first flush and step. Its bounds are then moved, the
 * world stepped, collisions fed in through direct onCollide calls, and a second actor stepped
 * once.
 */
package com.game.play.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.a.c.Stage;
import com.a.a.b.BodyState;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.game.engine.physics.PhysicsWorld;
import org.junit.jupiter.api.Test;

class BodyActorTest {

    private BodyState placed;
    private BodyDef.BodyType bodyType;
    private float startDistance;
    private float endDistance;
    private BodyState afterHit;
    private BodyState afterLastHit;
    private long timeLeft;
    private boolean otherStepped;

    /** The player's actor steps in the world: it turns dynamic, its chaser walks it to the centre, hits wear it down; another actor steps beside it. */
    @Test
    void actorChasesItsCentreAndTakesHits() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                BodyActor actor = new BodyActor(new Stage(world), 0, 0f, 0f);
                BodyActor.setInstance(actor);
                world.flush();
                world.step(1f / 60f);
                placed = actor.getState();
                bodyType = actor.physicsBody.getBody().getType();

                // Moving the bounds opens a gap of at least 1.5 between getPosition() and the
                // position field. 240 steps of 1/60 s, four seconds in all, must bring that gap
                // under 1.5.
                actor.setBounds(4f, -1f, 2f, 2f);
                startDistance = actor.getPosition().dst(actor.position);
                for (int i = 0; i < 240; i++) {
                    world.step(1f / 60f);
                }
                endDistance = actor.getPosition().dst(actor.position);

                // timeLeft starts at 100. The first hit leaves the actor DYNAMIC, and the second
                // makes it STATIC with timeLeft at 0.
                actor.body.timeLeft = 100;
                actor.onCollide(actor, 60, 40, false);
                afterHit = actor.getState();
                actor.onCollide(actor, -5, 65, false);
                afterLastHit = actor.getState();
                timeLeft = actor.body.timeLeft;

                // an actor that is not the player's, set away from where it stands, steps too
                BodyActor other = new BodyActor(new Stage(world), 1, 0f, 0f);
                world.flush();
                other.setBounds(4f, -1f, 2f, 2f);
                world.step(1f / 60f);
                // This line is reached only if the step with the type 1 actor out of place did not
                // throw.
                otherStepped = true;
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertEquals(BodyState.READY, placed);
        assertEquals(BodyDef.BodyType.DynamicBody, bodyType);
        assertTrue(startDistance >= 1.5f);
        assertTrue(endDistance < 1.5f, "distance " + endDistance);
        assertEquals(BodyState.DYNAMIC, afterHit);
        assertEquals(BodyState.STATIC, afterLastHit);
        assertEquals(0, timeLeft);
        assertTrue(otherStepped);
    }
}
