package com.a.c.f.a.b.b.f;

import com.a.a.a.c.Stage;
import com.badlogic.gdx.utils.Pool;

/**
 * Pool of the seekers, each made in the current stage.
 */
final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure extends Pool<Seeker> {
    @Override
    protected final Seeker newObject() {
        return new Seeker(Stage.current);
    }
}
