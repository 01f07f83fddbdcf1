/*
 * Checks the action for a body tagged SPAWN. The test makes two actors in one world, gives the
 * first a 1-second animation, sets the second as its aim and tags the first. After one step of 0.1
 * s the aim must still be set. After 1.1 s in total, which is past 0.7 of the cycle, the aim must
 * have been cleared.
 */
package com.game.play.world.actors.states.impl.npc.actions.spawning;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.a.a.c.Stage;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.game.client.GameRun;
import com.game.core.engine.Tags;
import com.game.engine.physics.PhysicsWorld;
import org.junit.jupiter.api.Test;

class SpawningActionTest {
    private boolean aimKeptAtStart, aimClearedLater;

    /** A body tagged SPAWN (Tags.action(): SpawningAction) plays its animation and throws at its aim once it is past 0.7. */
    @Test
    void spawnThrowsAtItsAimOncePastSevenTenths() throws Exception {
        final GameRun run = GameRun.run(() -> {
            PhysicsWorld world = new PhysicsWorld();
            BodyActor actor = new BodyActor(new Stage(world), 0, 0f, 0f);
            BodyActor aim = new BodyActor(new Stage(world), 1, 2f, 0f);
            world.flush();
            // The animation lasts 1 s, so 0.7 of it is reached after 7 steps of 0.1 s.
            actor.flagHolder.animator.getData().getSkeletonData().getAnimations().add(new Animation("", new Array<>(), 1f));
            actor.attachment.actor = aim;
            actor.setTag(Tags.SPAWN);
            // After 0.1 s the action is well short of 0.7, so the aim must still be in place.
            world.step(0.1f);
            aimKeptAtStart = actor.attachment.actor == aim;
            for (int i = 0; i < 10; i++) {
                world.step(0.1f);
            }
            aimClearedLater = actor.attachment.actor == null;
            world.dispose();
        });
        assertNull(run.failure);
        assertEquals(true, aimKeptAtStart);
        assertEquals(true, aimClearedLater);
    }
}
