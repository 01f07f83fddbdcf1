package com.game.client.ui.theme;

/** Base of the colour themes: a theme is known by its name. */
public abstract class ColorBase {
    private final String name;

    /**
     * With no name, toString returns null.
     */
    protected ColorBase() {
        this(null);
    }

    protected ColorBase(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
