package com.game.core.ui.action.widget.actor;

/** An actor that a touch in GameInputHandler's first mode refreshes. */
public interface LayoutActor {
    /**
     * Returns nothing; the actor redoes its own layout when touched.
     */
    void refreshLayout();
}
