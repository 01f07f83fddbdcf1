package com.app.core.factory;

import com.a.a.a.c.Stage;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.utils.Pool;

/**
 * Pool of the bodies LayerFactory hands out, each made in the current stage.
 */
final class LayerFactoryClosure extends Pool<BodyActor> {
    @Override
    protected final BodyActor newObject() {
        // Stage.current is read each time the pool makes a body, not when the pool is created.
        return new BodyActor(Stage.current, 0, 0f, 0f);
    }
}
