package com.game.engine.types;

import com.badlogic.gdx.Input;

/** The keys a page item answers to. */
public final class InputKeys {
    /**
     * Entries are libGDX Input.Keys codes, and every reader shares this one array.
     */
    public static final int[] keyCodes = {Input.Keys.ENTER, Input.Keys.SPACE};

    private InputKeys() {
    }
}
