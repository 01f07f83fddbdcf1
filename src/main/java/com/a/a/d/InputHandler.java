package com.a.a.d;

import com.badlogic.gdx.Gdx;

/**
 * The pointer's buttons as polled once a frame: update() reads every button (later calls in the same frame
 * change nothing), isButtonPressed(button) tells whether it is down, isButtonJustPressed(button) whether it went down
 * in this frame.
 */
public final class InputHandler {
    private static final boolean[] down = new boolean[5];
    private static final boolean[] justPressed = new boolean[5];
    private static long frame = -1;

    public static void update() {
        // A second call in the same frame returns here, so it cannot clear justPressed.
        if (frame == Gdx.graphics.getFrameId()) {
            return;
        }
        frame = Gdx.graphics.getFrameId();
        for (int button = 0; button < down.length; button++) {
            final boolean pressed = Gdx.input.isButtonPressed(button);
            // True only in the frame a button goes from up to down.
            justPressed[button] = pressed && !down[button];
            down[button] = pressed;
        }
    }

    public static boolean isButtonPressed(final int button) {
        // Button must be 0 to 4; any other index throws.
        return down[button];
    }

    public static boolean isButtonJustPressed(final int button) {
        return justPressed[button];
    }
}
