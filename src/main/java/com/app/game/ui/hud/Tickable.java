package com.app.game.ui.hud;

import com.a.c.f.e.Updatable;

/** A HUD widget ticked each frame by the game screen's update of its stage's actors. */
public interface Tickable extends Updatable {
    void tick(float delta);

    /**
     * Routes the engine's update to tick, so widgets only implement tick.
     */
    @Override
    default void update(float delta) {
        tick(delta);
    }
}
