package com.a.c.f.a.b.l.b;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.a.b.EntityType;
import com.badlogic.gdx.math.Rectangle;

/**
 * A world object that wanders; with bounds set it keeps inside them, else inside the level.
 */
public abstract class Actor extends PhysicsComponent {
    /**
     * Null by default, which keeps the wanderer inside the level.
     */
    public Rectangle bounds;

    public Actor(Stage stage, EntityType kind) {
        super(stage, kind);
    }
}
