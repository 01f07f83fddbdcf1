package com.game.engine.scene.entity;

/** A living thing of the world that runs behaviours and can be aimed at. */
public interface Creature {
}
