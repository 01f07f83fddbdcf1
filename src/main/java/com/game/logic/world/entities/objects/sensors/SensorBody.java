package com.game.logic.world.entities.objects.sensors;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.a.b.EntityType;

/** A sensor body: a world body that moves by its velocity until its motion is stopped. */
public class SensorBody extends PhysicsComponent {
    public final Motion isActive = new Motion();

    public SensorBody(Stage stage) {
        super(stage, EntityType.OBJECT);
    }

    @Override
    protected void onDestroy() {
    }

    /** The body's motion. */
    public final class Motion {
        public void stop() {
            // Motion is an inner class, so stop zeroes this body's own velocity in place. The body
            // stays put until a velocity is set again.
            getVelocity().setZero();
        }
    }
}
