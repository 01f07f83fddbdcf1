package com.app.core.engine.api;

import com.game.core.world.actors.Fixture;

/** A product engine an EngineAction acts on: its entity and the state that picks the action. */
public interface Engine extends Fixture {
}
