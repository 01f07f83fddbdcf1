package com.a.a.b.a.a;

import com.a.a.b.CollisionListener;
import com.a.a.b.Entity;

/**
 * The contact handler of a circle, edge or polygon object, under the name of its kind.
 */
public final class ContactHandler extends CollisionListener {
    /**
     * Stored at construction but never read inside this class.
     */
    private final String name;

    public ContactHandler(Entity entity, String name) {
        super(entity);
        this.name = name;
    }
}
