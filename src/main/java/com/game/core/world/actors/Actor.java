package com.game.core.world.actors;

import com.a.a.a.c.Stage;
import com.game.core.engine.Tags;

/** A world actor as its effects and life actions see it: its world stage and the tags it is marked with (a body, BodyActor, is one). */
public interface Actor {
    Stage getStage();

    /**
     * Nothing in this interface reads tags back.
     */
    void setTag(Tags tag);
}
