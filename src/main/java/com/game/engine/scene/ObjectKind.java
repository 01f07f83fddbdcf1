package com.game.engine.scene;

import com.a.a.b.EntityType;

/** What a level object is, and the kind of world entity it is made as. */
public enum ObjectKind {
    /**
     * The only kind; each kind carries the entity type it is made as.
     */
    STATIC(EntityType.OBJECT);

    public final EntityType type;

    ObjectKind(EntityType type) {
        this.type = type;
    }
}
