package com.a.c.f.a.b.b.d;

import com.a.a.a.c.Stage;
import com.badlogic.gdx.utils.Pool;

/**
 * Pool of the steered instances, each made in the current stage.
 */
final class instancesClosure extends Pool<instances> {
    @Override
    protected final instances newObject() {
        // Uses the stage current when the pool grows, not when the pool was made.
        return new instances(Stage.current);
    }
}
