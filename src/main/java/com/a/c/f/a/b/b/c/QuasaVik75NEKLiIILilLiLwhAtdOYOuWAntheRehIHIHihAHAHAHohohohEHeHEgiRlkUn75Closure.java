package com.a.c.f.a.b.b.c;

import com.a.a.a.c.Stage;
import com.badlogic.gdx.utils.Pool;

/**
 * Pool of the instances, each made in the current stage.
 */
final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure extends Pool<instances> {
    @Override
    protected final instances newObject() {
        return new instances(Stage.current);
    }
}
