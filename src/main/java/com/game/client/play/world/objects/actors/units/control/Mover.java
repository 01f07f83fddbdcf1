/*
 * A mover component with no behaviour of its own, attached as a CollisionListener to its owning
 * unit's entity.
 */
package com.game.client.play.world.objects.actors.units.control;

import com.a.a.b.CollisionListener;
import com.game.client.play.world.objects.actors.units.Unit;

/**
 * The unit's mover component.
 */
public final class Mover extends CollisionListener {
    public Mover(Unit owner) {
        super(owner.getEntity());
    }
}
