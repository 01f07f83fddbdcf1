/*
 * Checks that a projectile taken from the pool and moving right hits a unit standing 2 units away.
 * The unit gets a static circle body and a listener that records the first thing touching it. The
 * projectile gets a dynamic circle body and a speed of 5 units per second. The test also records
 * the projectile's direction before it moves and the unit's position afterwards.
 */
package com.game.play.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.a.a.a.c.Stage;
import com.a.a.b.BodyTypeCode;
import com.a.a.b.Collidable;
import com.a.a.b.CollisionListener;
import com.a.a.b.Limits;
import com.a.a.b.PhysicsBody;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.engine.ecs.component.physics.CircleEntity;
import com.game.engine.physics.PhysicsWorld;
import com.game.play.world.level.objects.weapons.projectile.Projectile;
import org.junit.jupiter.api.Test;

class UnitProjectileTest {

    private Collidable hit;
    private Projectile projectile;
    private Limits projectileDirection;
    private Vector2 unitPosition;

    @Test
    void pooledProjectileHitsPooledUnitInTheWorld() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                new Stage(world);
                // The unit stands at (2, 0), 2 units to the right of the projectile's start at the
                // origin.
                Unit unit = Unit.create(2f, 0f);
                new PhysicsBody(BodyTypeCode.STATIC, unit.getEntity()).setOffset(unit.getPosition());
                new CircleEntity(Vector2.Zero, 25f, unit.getEntity());
                new CollisionListener(unit.getEntity()) {
                    @Override
                    public void onFixtureEvent(Collidable other) {
                        hit = other;
                    }
                };
                // setBodyActor links the projectile to the unit before its body is built.
                projectile = Projectile.obtain(0f, 0f).setBodyActor(unit);
                PhysicsBody body = new PhysicsBody(BodyTypeCode.DYNAMIC, projectile.getEntity()).setOffset(projectile.getPosition());
                new CircleEntity(Vector2.Zero, 25f, projectile.getEntity());
                world.flush();
                // The direction is read after the flush but before any velocity is applied, so it
                // reflects the projectile's state just after it was set up.
                projectileDirection = projectile.getDirection();
                // At 5 units per second, closing 2 units takes about 0.4 s, or roughly 24 of the
                // up to 120 steps.
                body.getBody().setLinearVelocity(5f, 0f);
                for (int i = 0; i < 120 && hit == null; i++) {
                    world.step(1f / 60f);
                }
                // cpy copies the vector, so the value checked is the position as it stood before
                // dispose.
                unitPosition = unit.getPosition().cpy();
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertSame(projectile, hit.getEntity().getFixture());
        assertEquals(Limits.DEFAULT, projectileDirection);
        // The unit's body is static, so the contact must leave it at exactly (2, 0).
        assertEquals(new Vector2(2f, 0f), unitPosition);
    }
}
