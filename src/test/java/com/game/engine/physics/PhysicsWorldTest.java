/*
 * Starts a hidden LWJGL3 application whose create method builds a world with a dynamic and a
 * static circle body, plus a collision listener on the first. It steps the world until the
 * listener fires, then exits. The Lwjgl3Application constructor returns only after the app exits,
 * so the assertion afterwards sees the stored result.
 */
package com.game.engine.physics;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.a.a.b.BodyTypeCode;
import com.a.a.b.Collidable;
import com.a.a.b.CollisionListener;
import com.a.a.b.Entity;
import com.a.a.b.PhysicsBody;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.game.engine.ecs.component.physics.CircleEntity;
import org.junit.jupiter.api.Test;

class PhysicsWorldTest {

    private Collidable touched;
    private PhysicsBody bodyB;

    @Test
    void touchingBodiesReachTheCollisionListener() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                Entity a = new Entity(null, world);
                PhysicsBody bodyA = new PhysicsBody(BodyTypeCode.DYNAMIC, a).setOffset(new Vector2(0f, 0f));
                // Radius 25 at offsets 0 and 2 means the two circles overlap from the start, so
                // contact is expected within the first steps.
                new CircleEntity(Vector2.Zero, 25f, a);
                new CollisionListener(a) {
                    @Override
                    public void onFixtureEvent(Collidable other) {
                        touched = other;
                    }
                };
                Entity b = new Entity(null, world);
                bodyB = new PhysicsBody(BodyTypeCode.STATIC, b).setOffset(new Vector2(2f, 0f));
                new CircleEntity(Vector2.Zero, 25f, b);
                world.flush();
                bodyA.getBody().setLinearVelocity(5f, 0f);
                // The loop stops at the first contact or after 120 steps of 1/60 s, which is two
                // seconds. The assertion then expects the reported other party to be B's
                // PhysicsBody.
                for (int i = 0; i < 120 && touched == null; i++) {
                    world.step(1f / 60f);
                }
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertSame(bodyB, touched);
    }
}
