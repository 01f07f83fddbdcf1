package com.app.engine.entity.core;

/** A world entity that bindings drive (see com.app.game.world.units.behavior.Binding). */
public abstract class Entity {
}
