/*
 * Turns a unit's state key into the state object it runs. state() switches on the constant and
 * returns a static field of the matching state class, so the mapping lives entirely in that
 * switch. Keys with no case, FALL and INACTIVE, give null, and callers get that null unchanged.
 */
package com.game.core.state;

import com.app.game.world.actors.states.creature.combat.AttackState;
import com.game.logic.ai.fsm.state.ActorState;
import com.game.logic.ai.fsm.state.basic.idle.IdleState;

/** The keys a unit's state is set by. */
public enum StateId {
    /**
     * The switch in state() picks cases by constant name, not by declaration order, so reordering
     * these constants leaves the mapping unchanged. A newly added constant maps to null until it
     * gets its own case.
     */
    IDLE, MOVING, ATTACK, STRIKE, RELEASE, SLAM, INTERACT, SETUP, FALL, DEACTIVATE, INACTIVE, SPAWN, ROAM,
    PLAY_ONCE, ONE_SHOT, JUMP, FACING, CHANNEL, ACTION, USE, ANIMATE, VANISH, CAST, CAST_QUICK, PERFORM, SUMMON, SMITE, EMPOWER, STOMP, LEAP;

    /** The state this key stands for; FALL has none in the build yet, and INACTIVE stands for none, so a unit set to them holds no state. */
    public ActorState state() {
        // Every case returns a static field, not a new object, so each unit set to the same key
        // receives the identical state object. Any data such an object holds is therefore seen by
        // all those units.
        switch (this) {
            case IDLE:
                return IdleState.INSTANCE;
            case MOVING:
                return com.app.game.world.actors.listener.impl.motion.EncryptedListener.INSTANCE;
            case ATTACK:
                return AttackState.instance;
            case STRIKE:
                return com.game.app.screen.battle.ai.unit.combat.melee.strike.StrikeState.instance;
            // DEACTIVATE is listed here ahead of RELEASE although it is declared after it. This is
            // harmless because each case returns at once and never falls through.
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
            case PLAY_ONCE:
                return com.app.game.world.logic.state.actor.action.PlayOnceState.INSTANCE;
            case ONE_SHOT:
                return com.game.logic.ai.fsm.state.basic.oneshot.OneShotState.INSTANCE;
            case JUMP:
                return com.game.core.world.entity.state.movement.air.JumpState.instance;
            case FACING:
                return com.game.logic.world.actors.states.player.facing.FacingState.instance;
            case CHANNEL:
                return com.app.game.logic.actors.states.impl.unit.action.special.PlayAnimationState.INSTANCE;
            case ACTION:
                return com.game.core.world.entity.state.impl.types.basic.action.ActionState.INSTANCE;
            case USE:
                return com.game.app.world.actor.state.impl.unit.common.action.UnitActionState.INSTANCE;
            case ANIMATE:
                return com.game.client.stage.world.state.body.anim.style.basic.BodyAnimationState.instance;
            case VANISH:
                return com.game.content.actors.npc.state.common.animation.AnimationState.instance;
            case CAST:
                return com.game.client.world.entity.state.actor.body.combat.refresh.StateRefresher.INSTANCE;
            case CAST_QUICK:
                return com.a.c.f.a.c.a.e.a.a.BodyActorStateCache.INSTANCE;
            case PERFORM:
                return com.game.app.world.level.states.actors.effects.body.handlers.EncryptedStringBodyActor.instance;
            case SUMMON:
                return com.a.c.f.a.c.a.e.StringDecryptor.INSTANCE;
            case SMITE:
                return com.game.core.logic.play.states.ai.body.handlers.refresh.BodyRefresher.instance;
            case EMPOWER:
                return com.game.core.world.actor.style.impl.body.state.basic.BodyStyler.INSTANCE;
            case STOMP:
                return com.app.game.world.objects.behaviors.types.actions.standard.defaults.Defaults.INSTANCE;
            case LEAP:
                return com.game.app.world.objects.behavior.kinds.obstacles.track.hurdles.HurdleBehavior.instance;
            default:
                // Reached only for FALL and INACTIVE, the two constants without a case, since all
                // the other twenty-eight are matched above. A unit given either key is left
                // holding no state.
                return null;
        }
    }
}
