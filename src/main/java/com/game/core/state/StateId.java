package com.game.core.state;

import com.app.game.world.actors.states.creature.combat.AttackState;
import com.game.logic.ai.fsm.state.ActorState;
import com.game.logic.ai.fsm.state.basic.idle.IdleState;

/** The keys a unit's state is set by. */
public enum StateId {
    IDLE, MOVING, ATTACK, STRIKE, RELEASE, SLAM, INTERACT, SETUP, FALL, DEACTIVATE, INACTIVE, SPAWN, ROAM;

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
            case RELEASE:
                return com.app.game.world.actor.state.impl.action.hold.release.ReleaseState.instance;
            case SLAM:
                return com.a.c.f.a.c.a.b.StringDecryptor2.INSTANCE;
            case INTERACT:
                return com.game.logic.world.model.states.actor.behavior.tasks.impl.InteractState.INSTANCE;
            case SETUP:
                return com.game.client.world.actor.state.impl.action.basic.setup.ActorSetup.INSTANCE;
            case SPAWN:
                return com.game.play.world.actors.states.impl.npc.actions.spawning.ObfuscatedStrings.instance;
            case ROAM:
                return com.game.logic.ai.unit.state.common.movement.Direction.INSTANCE;
            default:
                return null;
        }
    }
}
