/*
 * Checks that a steered unit closes on the centre of the game level and that a projectile then
 * reaches it. The test creates the main game so the level exists and sets its size. It gives the
 * unit a static circle body, a steering behaviour and a collision listener that records what
 * touches it. It steps for three simulated seconds and measures the unit's distance to (0.5, 0.5)
 * before and after. It then fires a projectile from 2 units to the unit's left and steps until the
 * listener fires or 120 steps pass.
 */
package com.game.play.world;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.a.c.Stage;
import com.a.a.b.BodyTypeCode;
import com.a.a.b.Collidable;
import com.a.a.b.CollisionListener;
import com.a.a.b.PhysicsBody;
import com.a.c.f.a.b.l.a.a.SteeringBehavior;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.game.client.MainGame;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.engine.ecs.component.physics.CircleEntity;
import com.game.engine.physics.PhysicsWorld;
import com.game.play.world.level.objects.weapons.projectile.Projectile;
import org.junit.jupiter.api.Test;

class SteeringTest {

    private float startDistance;
    private float endDistance;
    private Collidable hit;
    private Projectile projectile;

    /** A unit steered into a 1x1 level closes on it, and a projectile flown at it reaches it. */
    @Test
    void steeredUnitClosesOnItsTargetAndIsHit() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                // A fixed seed makes the random parts of the steering repeat from run to run.
                MathUtils.random.setSeed(9);
                // Creating MainGame sets MainGame.instance and its game screen, whose level is
                // resized on the next lines.
                new MainGame().create();
                MainGame.instance.getGameScreen().level.width = 100f;
                MainGame.instance.getGameScreen().level.height = 100f;
                PhysicsWorld world = new PhysicsWorld();
                new Stage(world);
                Unit unit = Unit.create(4f, 4f);
                new PhysicsBody(BodyTypeCode.STATIC, unit.getEntity()).setOffset(unit.getPosition());
                new CircleEntity(Vector2.Zero, 25f, unit.getEntity());
                new SteeringBehavior(unit);
                new CollisionListener(unit.getEntity()) {
                    @Override
                    public void onFixtureEvent(Collidable other) {
                        hit = other;
                    }
                };
                world.flush();
                Vector2 region = new Vector2(0.5f, 0.5f);
                // Starting from (4, 4), the distance to (0.5, 0.5) is about 4.95, so the final
                // distance must fall below about 3.95.
                startDistance = unit.getPosition().dst(region);
                for (int i = 0; i < 180; i++) {
                    world.step(1f / 60f);
                }
                endDistance = unit.getPosition().dst(region);
                projectile = Projectile.obtain(unit.getPosition().x - 2f, unit.getPosition().y);
                PhysicsBody body = new PhysicsBody(BodyTypeCode.DYNAMIC, projectile.getEntity()).setOffset(projectile.getPosition());
                new CircleEntity(Vector2.Zero, 25f, projectile.getEntity());
                world.flush();
                // The velocity is set after the flush that adds the projectile's body to the
                // world. At 5 units per second, the 2-unit gap closes in about 0.4 s, or roughly
                // 24 steps.
                body.getBody().setLinearVelocity(5f, 0f);
                // The loop stops on the first contact, so hit holds the first collidable that was
                // reported.
                for (int i = 0; i < 120 && hit == null; i++) {
                    world.step(1f / 60f);
                }
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertTrue(endDistance < startDistance - 1f, startDistance + " -> " + endDistance);
        // The hit's entity must carry the projectile as its fixture, which shows the contact came
        // from the projectile and not from some other body.
        assertSame(projectile, hit.getEntity().getFixture());
    }
}
