package com.game.client.play.world.objects.actors.units;

import com.a.a.a.c.Stage;
import com.badlogic.gdx.utils.Pool;

/**
 * Pool of units, made in the current stage.
 */
final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure extends Pool<Unit> {
    @Override
    protected final Unit newObject() {
        return new Unit(Stage.current);
    }
}
