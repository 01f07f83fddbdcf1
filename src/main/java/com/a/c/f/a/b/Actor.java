package com.a.c.f.a.b;

/** A world actor (see com.game.core.world.actors.Actor). */
public interface Actor extends com.game.core.world.actors.Actor {
}
