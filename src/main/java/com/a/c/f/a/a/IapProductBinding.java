package com.a.c.f.a.a;

import com.a.a.b.Entity;

/**
 * Adds nothing of its own; all behaviour comes from ProductBinding.
 */
public class IapProductBinding extends ProductBinding {
    public IapProductBinding (Entity entity) {
        super (entity);
    }
}
