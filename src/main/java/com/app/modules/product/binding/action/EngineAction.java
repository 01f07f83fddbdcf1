package com.app.modules.product.binding.action;

import com.app.core.engine.api.Engine;
import com.app.game.world.actors.listener.Binding;

/** What a product engine does in one state: applied to the engine when it enters the state. */
public abstract class EngineAction<T extends Engine> extends Binding<T> {
    public void applyTo(T engine) {
    }

    /**
     * Final, so subclasses can hook entering the state only through applyTo.
     */
    @Override
    public final void bind(T engine) {
        applyTo(engine);
    }
}
