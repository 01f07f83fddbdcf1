package com.game.client.update;

/**
 * The step MainGame runs at the start of each frame, before the keys are read. The tree holds nothing
 * that this step updates, so it does nothing yet.
 */
public final class Updater {
    /**
     * Returns at once; calling it changes nothing.
     */
    public static void update() {
    }
}
