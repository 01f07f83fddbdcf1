package com.game.core.world.actors;

/** An actor of the world that runs action listeners and can be aimed at. */
public interface WorldActor {
}
