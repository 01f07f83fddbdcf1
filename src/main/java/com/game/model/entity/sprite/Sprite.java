package com.game.model.entity.sprite;

import com.game.core.world.actors.Fixture;

/** A sprite a behaviour binding drives: its entity and the behaviour that picks the binding. */
public interface Sprite extends Fixture {
}
