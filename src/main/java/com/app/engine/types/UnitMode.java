package com.app.engine.types;

/** What a unit is doing: ENGAGED once its strike has run. */
public enum UnitMode {
    ENGAGED
}
