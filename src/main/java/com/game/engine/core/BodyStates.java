package com.game.engine.core;

/** The kinds of unit the auto-play tells apart: another player, a monster, or one that is never a target. */
public enum BodyStates {
    /**
     * Names are lowercase; valueOf needs them exactly as written.
     */
    sensorType, otherType, endType
}
