package com.a.a.b;

/** Names of the world's fixtures. */
public final class Fixture {
    /** The name of a fixture that is given none. */
    public static final String DEFAULT_NAME = "";

    /**
     * The private constructor means the class only holds its name constant.
     */
    private Fixture() {
    }
}
