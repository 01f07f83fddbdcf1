package com.game.core.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

/**
 * The keyboard as polled once a frame: update() reads every key (later calls in the same frame change
 * nothing), isKeyJustPressed(key) tells whether the key went down in this frame. A press is told once: a render
 * that runs again within the same frame (the window's resize callback renders) does not see it again.
 */
public final class KeyInput {
    /**
     * One slot per key code from 0 to MAX_KEYCODE; any other code is out of range.
     */
    private static final boolean[] down = new boolean[Input.Keys.MAX_KEYCODE + 1];
    private static final boolean[] justPressed = new boolean[Input.Keys.MAX_KEYCODE + 1];
    /**
     * Starts at -1, so the first update always reads the keys.
     */
    private static long frame = -1;

    public static void update() {
        // A second call in the same frame returns here, so the first reading stays.
        if (frame == Gdx.graphics.getFrameId()) {
            return;
        }
        frame = Gdx.graphics.getFrameId();
        for (int key = 0; key < down.length; key++) {
            final boolean pressed = Gdx.input.isKeyPressed(key);
            // True only when the key is down now but was up at the last reading.
            justPressed[key] = pressed && !down[key];
            down[key] = pressed;
        }
    }

    public static boolean isKeyJustPressed(final int key) {
        final boolean pressed = justPressed[key];
        // Reading clears the flag: later checks in the same frame get false.
        justPressed[key] = false;
        return pressed;
    }
}
