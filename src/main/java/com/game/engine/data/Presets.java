package com.game.engine.data;

/** The settings a body can be put back to. */
public enum Presets {
    DEFAULT
}
