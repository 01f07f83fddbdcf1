/*
 * A simple pair of a name and its text, both public and mutable.
 */
package com.game.core.data.text;

public final class value {
    public String name;
    public String text;

    public value(String name, String text) {
        this.name = name;
        this.text = text;
    }
}
