package com.app.modules.product.binding.engine.impl;

import com.a.a.b.Entity;
import com.a.a.b.Position;
import com.a.c.f.a.a.Fixture;
import com.app.core.engine.api.Engine;
import com.app.core.model.Direction;

/** A product engine on an entity: its state picks its action (ResourceResolver); it plays animations through resolver, the skeleton view on its entity. */
public class ProductEngine implements Engine {
    private final Entity body;
    public final Fixture resolver;
    /**
     * Fixed at PRIMARY; nothing here ever changes it.
     */
    private final Direction state = Direction.PRIMARY;

    public ProductEngine(final Entity body) {
        this.body = body;
        // Built on the same entity as body.
        this.resolver = new com.a.c.f.a.a.IapProductBinding(body);
    }

    @Override
    public final Entity getBody() {
        return body;
    }

    @Override
    public final Position getPosition() {
        // Always the fixed PRIMARY direction.
        return state;
    }
}
