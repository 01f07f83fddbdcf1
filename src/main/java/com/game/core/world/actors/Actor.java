package com.game.core.world.actors;

import com.a.a.a.c.Stage;
import com.a.a.b.Entity;

/** A world actor as its effects see it: its entity, its world stage and its rotation. */
public interface Actor {
    Entity getBody();

    Stage getStage();

    int getRotation();
}
