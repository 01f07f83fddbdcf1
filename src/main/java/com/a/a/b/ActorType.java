package com.a.a.b;

/** What a hosted actor listens for. */
public enum ActorType {
    /**
     * The only value; every hosted actor listens for the same thing.
     */
    TYPE
}
