package com.game.core.world.actors;

import com.a.a.a.c.Stage;
import com.a.a.b.Entity;
import com.game.core.engine.Tags;

/** A world actor as its effects and life actions see it: its entity, its world stage, its rotation, and the tags it is marked with. */
public interface Actor {
    Entity getBody();

    Stage getStage();

    int getRotation();

    void setTag(Tags tag);
}
