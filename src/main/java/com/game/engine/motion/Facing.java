package com.game.engine.motion;

/** Which way a unit faces as it moves: up, down, or neither. */
public enum Facing {
    /**
     * Three values; a switch over them covers every case.
     */
    UP, DOWN, NEUTRAL
}
