package com.app.engine.types;

/** The kinds of unit: a primary unit (a fighter) or a secondary one (a building). */
public enum UnitKind {
    /**
     * Declaration order gives PRIMARY ordinal 0 and SECONDARY ordinal 1.
     */
    PRIMARY, SECONDARY
}
