package com.app.client.input;

import com.badlogic.gdx.utils.TimeUtils;

/**
 * The shared receiver of UI clicks: notes when the last click came in.
 */
public final class InputController {
    private static final InputController instance = new InputController();

    /**
     * Milliseconds from TimeUtils.millis; 0 until the first click.
     */
    public long lastClick;

    public static InputController getInstance() {
        return instance;
    }

    public void onClick() {
        lastClick = TimeUtils.millis();
    }
}
