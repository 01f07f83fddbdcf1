package com.app.engine.core.entity;

import com.app.engine.types.UnitKind;

/** A unit of the world, told apart by its kind. */
public interface Entity {
    /**
     * The unit's kind: PRIMARY or SECONDARY.
     */
    UnitKind getState();
}
