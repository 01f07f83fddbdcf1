/*
 * A controller component with no behaviour of its own, attached as a CollisionListener to its
 * owning unit's entity; the owner must not be null.
 */
package com.game.client.play.world.objects.actors.units.control;

import com.a.a.b.CollisionListener;
import com.game.client.play.world.objects.actors.units.Unit;

/**
 * The unit's controller component.
 */
public final class UnitController extends CollisionListener {
    public UnitController(Unit owner) {
        super(owner.getEntity());
    }
}
