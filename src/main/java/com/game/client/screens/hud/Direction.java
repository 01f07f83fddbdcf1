package com.game.client.screens.hud;

/** The side a HUD dialog slides in from; the tab dialog comes up from the bottom of the screen. */
public enum Direction {
    UP;

    /**
     * This is fixed to UP, the only side there is.
     */
    public static final Direction tabDirection = UP;
}
