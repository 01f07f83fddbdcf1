/*
 * Maps a direction to the engine action bound to it. PRIMARY yields the shared StringDecryptor
 * instance, and every other direction yields null.
 */
package com.app.modules.product.binding.action.builtin.state;

import com.a.a.b.Position;
import com.app.core.model.Direction;
import com.app.modules.product.binding.action.EngineAction;
import com.a.c.f.a.a.AbstractProductBinding;
import com.app.modules.product.binding.engine.impl.ProductEngine;

public final class ResourceResolver
        extends AbstractProductBinding
        <ProductEngine> {

    public ResourceResolver(ProductEngine productEngine) {
        super(productEngine);
    }

    @Override
    protected final EngineAction<ProductEngine> createBinding(final Position direction) {
        // The Position is cast to Direction, so any other Position type throws ClassCastException
        // here.
        switch ((Direction) direction) {
            case PRIMARY:
                return StringDecryptor.instance;
        }
        return null;
    }
}
