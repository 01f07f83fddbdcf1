package com.game.core.world.actors;

import com.game.core.engine.Tags;

/** An actor of the world that runs life actions and is marked with tags. */
public interface Actor {
    void setTag(Tags tag);
}
