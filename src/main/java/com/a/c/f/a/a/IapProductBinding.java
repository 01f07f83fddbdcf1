package com.a.c.f.a.a;

import com.a.a.b.Entity;

/**
 * Adds nothing of its own; all behaviour comes from Fixture.
 */
public class IapProductBinding extends Fixture {
    public IapProductBinding (Entity entity) {
        super (entity);
    }
}
