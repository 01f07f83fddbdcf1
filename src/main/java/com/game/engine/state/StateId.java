package com.game.engine.state;

/** The keys a player character changes its state by. */
public enum StateId {
    HURT, JUMP, CROUCH, WALK, IDLE;

    /** The state this key stands for; only IDLE has one in the build, so a character set to the others holds no state. */
    public com.game.world.actors.characters.states.CharacterState state() {
        // Every key but IDLE falls to the default and returns null, so a caller has to handle a
        // null state.
        switch (this) {
            case IDLE:
                return com.game.world.actors.characters.states.player.ground.IdleState.INSTANCE;
            default:
                return null;
        }
    }
}
