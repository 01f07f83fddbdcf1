package com.game.engine.entity.base;

/** A world entity that character states drive (see CharacterState). */
public interface Entity {
}
