package com.a.a.b;

/** The kinds of what a strike can land on: an actor, or a placed object (a fixture of the world). */
public enum FixtureType {
    /**
     * Constants.TYPE_A and TYPE_B refer to exactly these two values.
     */
    ACTOR, FIXTURE
}
