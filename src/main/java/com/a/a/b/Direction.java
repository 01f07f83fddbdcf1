package com.a.a.b;

/** Which way a strike's target stands: UP an actor, DOWN a container of the ground (a building). */
public enum Direction {
    /**
     * Two values only, so a switch over it needs just these cases.
     */
    UP, DOWN
}
