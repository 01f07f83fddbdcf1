package com.game.app.world.level.components.interaction;

import com.a.a.b.CollisionListener;
import com.badlogic.gdx.math.Vector2;
import com.game.app.world.level.objects.GameObject;

/** The area in which its object can be interacted with: the object's own bounds. */
public final class InteractionZone extends CollisionListener {
    private final GameObject object;

    public InteractionZone(GameObject object) {
        super(object.getScene());
        this.object = object;
    }

    public boolean contains(Vector2 point) {
        // Checked against the object's bounds at call time, so the zone follows the object as it
        // moves.
        return object.containsPoint(point);
    }
}
