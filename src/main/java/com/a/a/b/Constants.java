package com.a.a.b;

/** The kinds of strike target under their short names: TYPE_A an actor, TYPE_B a placed object. */
public final class Constants {
    /**
     * Aliases only: TYPE_A and FixtureType.ACTOR are the same constant.
     */
    public static final FixtureType TYPE_A = FixtureType.ACTOR;
    public static final FixtureType TYPE_B = FixtureType.FIXTURE;

    private Constants() {
    }
}
