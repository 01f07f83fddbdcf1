/*
 * Checks that a behaviour binding picks the sprite's behaviour from how its unit's body moves. The
 * unit gets a dynamic circle body, a rendered sprite and a BehaviorBinding on that sprite. The
 * test steps 10 times with the body at rest and reads the sprite's position as a Behavior. It then
 * gives the body a velocity of 5 to the right, steps 10 more times and reads it again.
 */
package com.game.view.world.entity.behavior;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.a.a.a.c.Stage;
import com.a.a.b.BodyTypeCode;
import com.a.a.b.PhysicsBody;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.engine.ecs.component.physics.CircleEntity;
import com.game.engine.physics.PhysicsWorld;
import com.game.model.ai.Behavior;
import com.game.view.world.entity.behavior.movement.bindings.BehaviorBinding;
import com.game.view.world.entity.render.sprite.RenderedSprite;
import org.junit.jupiter.api.Test;

class BehaviorBindingTest {

    private Behavior resting;
    private Behavior moving;

    /** A steering sprite keeps steering while it stands, and seeks once its entity moves half a unit a step. */
    @Test
    void steeringSpriteSeeksOnceItMoves() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                new Stage(world);
                Unit unit = Unit.create(0f, 0f);
                PhysicsBody body = new PhysicsBody(BodyTypeCode.DYNAMIC, unit.getEntity()).setOffset(unit.getPosition());
                new CircleEntity(Vector2.Zero, 25f, unit.getEntity());
                // The sprite is built on the unit's entity, so the binding can see that entity's
                // body.
                RenderedSprite sprite = new RenderedSprite(unit.getEntity());
                new BehaviorBinding(sprite);
                world.flush();
                // Ten steps at rest let the binding settle into its behaviour before the first
                // read.
                for (int i = 0; i < 10; i++) {
                    world.step(1f / 60f);
                }
                // The sprite's position holds the chosen Behavior, which is why it is cast here.
                resting = (Behavior) sprite.getPosition();
                // Setting the velocity directly on the body means the second read comes after
                // movement that the physics world itself reports.
                body.getBody().setLinearVelocity(5f, 0f);
                for (int i = 0; i < 10; i++) {
                    world.step(1f / 60f);
                }
                moving = (Behavior) sprite.getPosition();
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertEquals(Behavior.STEER, resting);
        // A body moving at 5 units per second must have switched the sprite from STEER to SEEK.
        assertEquals(Behavior.SEEK, moving);
    }
}
