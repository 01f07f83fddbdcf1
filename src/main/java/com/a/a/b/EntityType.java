package com.a.a.b;

/**
 * What a game object is. Circle, edge and polygon objects get a contact handler of that name.
 */
public enum EntityType {
    /**
     * BOX and the other non-shape kinds get no handler named after them.
     */
    BOX, CIRCLE, EDGE, POLYGON, DEFAULT, OBJECT, UNIT, INSTANCES, BUILDING, SEEKER, HOIST
}
