package com.game.core.world.scene.objects.entity;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/** A world object moved through its Box2D body: the world it lives in and the body that places it. */
public abstract class PhysicsEntity extends PhysicsComponent {
    public final Placement position = new Placement();

    public PhysicsEntity(Stage world) {
        super(world);
    }

    public final Stage getWorld() {
        // Same as getStage().
        return getStage();
    }

    public final void setPosition(Vector2 location) {
        // x and y are copied, so later changes to location do not move the entity.
        setPosition(location.x, location.y);
    }

    /** Where the entity stands: its Box2D body. */
    public final class Placement {
        public Body getBody() {
            // Looked up on each call, so it follows the entity's current body.
            return getEntity().getBody().getBody();
        }
    }
}
