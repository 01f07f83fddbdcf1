/*
 * Checks the spawn state of a unit. Entering it adds one active effect, then the unit gives out
 * its two queued items over successive animation cycles, each in a projectile the unit owns. The
 * test adds a 1-second animation to the unit's skeleton and puts two projectiles back into the
 * pool so the spawn can obtain them again. It then enters the spawn state and records the
 * inventory size after each of 14 steps of 0.1 s.
 */
package com.game.play.world.actors.states.impl.npc.actions.spawning;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.a.a.a.c.Stage;
import com.a.c.c.j.Item;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.core.state.StateId;
import com.game.engine.physics.PhysicsWorld;
import com.game.logic.ai.fsm.state.ActorState;
import com.game.play.world.level.objects.weapons.projectile.Projectile;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class SpawnStateTest {
    private final List<Integer> queued = new ArrayList<>();
    private ActorState state;
    private int effectsAdded;
    private Unit unit;
    private Projectile first;
    private Projectile second;

    /** A unit set to spawn plays its effect, then hands out its queued items one per animation cycle, each in a projectile it owns. */
    @Test
    void spawnHandsOutTheQueuedItemsOneByOne() throws Exception {
        final GameRun run = GameRun.run(() -> {
            PhysicsWorld world = new PhysicsWorld();
            new Stage(world);
            unit = Unit.create(0f, 0f);
            // The empty-named animation has a duration of 1 s, so with steps of 0.1 s one cycle
            // spans 10 steps.
            unit.animation.getData().getSkeletonData().getAnimations().add(new Animation("", new Array<>(), 1f));
            unit.setActive(true);
            world.flush();
            first = Projectile.obtain(0f, 0f);
            second = Projectile.obtain(0f, 0f);
            // Freeing both projectiles returns them to the pool, so the spawn's later obtains can
            // hand them back and the owner assertions can test them.
            Projectile.free(first);
            Projectile.free(second);
            unit.inventory.items.add(new Item());
            unit.inventory.items.add(new Item());
            // The effect count is read just before and just after setState, so effectsAdded counts
            // only what entering the state added.
            int effectsBefore = MainGame.instance.getGameScreen().effects.active.size;
            unit.setState(StateId.SPAWN);
            effectsAdded = MainGame.instance.getGameScreen().effects.active.size - effectsBefore;
            for (int i = 0; i < 14; i++) {
                world.step(0.1f);
                queued.add(unit.inventory.items.size);
            }
            state = unit.getState();
            world.dispose();
        });
        assertNull(run.failure);
        assertEquals(1, effectsAdded);
        // Index 5 is the state after 0.6 s, index 9 after 1.0 s and index 13 after 1.4 s, with 2,
        // 1 and 0 items still queued.
        assertEquals(2, (int) queued.get(5));
        assertEquals(1, (int) queued.get(9));
        assertEquals(0, (int) queued.get(13));
        assertSame(unit, first.getOwner());
        assertSame(unit, second.getOwner());
        // The last assertion checks which state the unit holds once both items are gone.
        assertSame(ObfuscatedStrings.instance, state);
    }
}
