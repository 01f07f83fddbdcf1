/*
 * Runs three GameRun scenarios, each with its own PhysicsWorld and BodyActors whose animator gets
 * an empty one-second animation, stepped 0.1 s at a time. PLAY must add exactly one effect to the
 * game screen's active list, still be PLAY after 5 steps and DEFAULT after 14. HIT must still hold
 * shape.body's target after one step and have nulled it after eleven. SMASH must put one hit on
 * the target and clear shape.particle and isSensor within five steps. Results go into instance
 * fields that the assertions read after the run.
 */
package com.a.c.f.a.c.a.e.a.e;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.a.a.c.Stage;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.core.view.scene.entity.actor.effect.Particle;
import com.game.engine.physics.PhysicsWorld;
import com.game.engine.state.EntityState;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class PlayBehaviourTest {
    /**
     * The state before each step plus one after the last, 15 entries; index 5 is the state after
     * 0.5 s.
     */
    private final List<EntityState> states = new ArrayList<>();
    private int effectsAdded;

    /** The player's body set to PLAY shows its effect, plays its animation once and goes back to DEFAULT when it ends. */
    @Test
    void playRunsItsAnimationOnceThenReturnsToDefault() throws Exception {
        final GameRun run = GameRun.run(() -> {
            PhysicsWorld world = new PhysicsWorld();
            BodyActor actor = new BodyActor(new Stage(world), 0, 0f, 0f);
            BodyActor.setInstance(actor);
            world.flush();
            // One empty animation of 1 s, so PLAY is still running at index 5 and over by the last
            // entry at 1.4 s.
            actor.flagHolder.animator.getData().getSkeletonData().getAnimations().add(new Animation("", new Array<>(), 1f));
            // Counted just around setState, so only the effects that call adds show in the
            // difference.
            int effectsBefore = MainGame.instance.getGameScreen().effects.active.size;
            actor.setState(EntityState.PLAY);
            effectsAdded = MainGame.instance.getGameScreen().effects.active.size - effectsBefore;
            for (int i = 0; i < 14; i++) {
                states.add(actor.entityState);
                world.step(0.1f);
            }
            states.add(actor.entityState);
            world.dispose();
        });
        assertNull(run.failure);
        assertEquals(1, effectsAdded);
        assertEquals(EntityState.PLAY, states.get(5));
        assertEquals(EntityState.DEFAULT, states.get(states.size() - 1));
    }

    private boolean targetKeptAtStart, targetCleared;

    /** A body set to HIT (ActorState.handler(): EncryptedFixtureDecryptor) throws its hit at its target once its animation is past 0.7. */
    @Test
    void hitLandsOnItsTargetOncePastSevenTenths() throws Exception {
        final GameRun run = GameRun.run(() -> {
            PhysicsWorld world = new PhysicsWorld();
            BodyActor actor = new BodyActor(new Stage(world), 0, 0f, 0f);
            BodyActor target = new BodyActor(new Stage(world), 1, 2f, 0f);
            world.flush();
            actor.flagHolder.animator.getData().getSkeletonData().getAnimations().add(new Animation("", new Array<>(), 1f));
            // The target is put on the actor's shape before HIT starts.
            actor.shape.body = target;
            actor.setState(com.app.engine.state.ActorState.HIT);
            // After one step of 0.1 s the animation is short of 0.7, so the target is still held;
            // ten more steps reach 1.1 s, past 0.7, and it must be released.
            world.step(0.1f);
            targetKeptAtStart = actor.shape.body == target;
            for (int i = 0; i < 10; i++) {
                world.step(0.1f);
            }
            targetCleared = actor.shape.body == null;
            world.dispose();
        });
        assertNull(run.failure);
        assertEquals(true, targetKeptAtStart);
        assertEquals(true, targetCleared);
    }

    private int hitsOnTarget;
    private boolean smashCleared;

    /** A body set to SMASH (ActorState.pool(): a/a EncryptedStrings) puts its hit (an effect that plays for a second) on the actor it strikes once its animation is past 0.3. */
    @Test
    void smashLandsOnItsTargetOncePastThreeTenths() throws Exception {
        final GameRun run = GameRun.run(() -> {
            PhysicsWorld world = new PhysicsWorld();
            BodyActor actor = new BodyActor(new Stage(world), 0, 0f, 0f);
            BodyActor target = new BodyActor(new Stage(world), 1, 2f, 0f);
            world.flush();
            actor.flagHolder.animator.getData().getSkeletonData().getAnimations().add(new Animation("", new Array<>(), 1f));
            // Taken from the pool and freed again with a 1 s animation added, so a later obtain
            // for the hit can return this instance with the animation in place.
            Particle hit = Particle.instances.obtain();
            hit.animation.getData().getSkeletonData().getAnimations().add(new Animation("", new Array<>(), 1f));
            Particle.instances.free(hit);
            actor.shape.particle = target;
            // Both particle and isSensor are set here, and SMASH must clear both.
            actor.shape.isSensor = true;
            actor.setState(com.app.engine.state.ActorState.SMASH);
            // Five steps reach 0.5 s, past the 0.3 mark.
            for (int i = 0; i < 5; i++) {
                world.step(0.1f);
            }
            // The hit is counted on the target, not on the striking actor.
            hitsOnTarget = target.effects.hits.size;
            smashCleared = actor.shape.particle == null && !actor.shape.isSensor;
            world.dispose();
        });
        assertNull(run.failure);
        assertEquals(1, hitsOnTarget);
        assertEquals(true, smashCleared);
    }
}
