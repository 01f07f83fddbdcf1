package com.game.core.state;

import com.app.game.world.actors.states.creature.combat.AttackState;
import com.game.logic.ai.fsm.state.ActorState;
import com.game.logic.ai.fsm.state.basic.idle.IdleState;

/** The keys a unit's state is set by. */
public enum StateId {
    IDLE, MOVING, ATTACK, STRIKE, FALL, DEACTIVATE, INACTIVE;

    /** The state this key stands for; FALL has none in the build yet, and INACTIVE stands for none, so a unit set to them holds no state. */
    public ActorState state() {
        switch (this) {
            case IDLE:
                return IdleState.INSTANCE;
            case MOVING:
                return com.app.game.world.actors.listener.impl.motion.EncryptedListener.INSTANCE;
            case ATTACK:
                return AttackState.instance;
            case STRIKE:
                return com.game.app.screen.battle.ai.unit.combat.melee.strike.StrikeState.instance;
            case DEACTIVATE:
                return com.game.app.level.entity.behavior.types.effect.body.state.DeactivateBehavior.INSTANCE;
            default:
                return null;
        }
    }
}
