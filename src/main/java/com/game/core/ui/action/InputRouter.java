package com.game.core.ui.action;

/**
 * The game screen's router of touch actions. What the lost program did with a routed action is not
 * known; a plain stand-in that takes the action.
 */
public final class InputRouter {
    /**
     * Takes the action and does nothing with it.
     */
    public void handle(TouchActions action) {
    }
}
