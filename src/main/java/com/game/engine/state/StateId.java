package com.game.engine.state;

/** The keys a player character changes its state by. */
public enum StateId {
    HURT, JUMP, CROUCH, WALK
}
