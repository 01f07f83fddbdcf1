/*
 * Runs a unit through the release state in a hidden libGDX window and checks the projectile it
 * launches and the states it passes. The Lwjgl3Application constructor runs create and returns
 * only after Gdx.app.exit, so the fields filled inside create are ready for the assertions below
 * it. Before stepping, one projectile is taken from the pool and freed, and the unit's target and
 * launch height are noted. Fourteen 0.1 s steps then record the unit's state and target after each
 * step.
 */
package com.app.game.world.actor.state.impl.action.hold.release;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.a.a.a.c.Stage;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.core.state.StateId;
import com.game.engine.physics.PhysicsWorld;
import com.game.logic.ai.fsm.state.ActorState;
import com.game.logic.ai.fsm.state.basic.idle.IdleState;
import com.game.play.world.level.objects.weapons.projectile.Projectile;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ReleaseStateTest {

    /**
     * One entry per step, read after that step.
     */
    private final List<ActorState> states = new ArrayList<>();
    private final List<Object> targets = new ArrayList<>();
    private Unit unit;
    private Unit target;
    private Projectile pooled;
    private float launchY;

    /** A unit set to release throws a projectile from its middle at its target once, then goes back to idle. */
    @Test
    void releaseLaunchesOneProjectileAtTheTargetThenIdles() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                PhysicsWorld world = new PhysicsWorld();
                new Stage(world);
                unit = Unit.create(2f, 0f);
                target = Unit.create(6f, 0f);
                // Gives the skeleton a 1 s animation with no timelines, so the state has something
                // to play; the fourteen steps cover 1.4 s, past its end.
                unit.animation.getData().getSkeletonData().getAnimations().add(new Animation("", new Array<>(), 1f));
                unit.setActive(true);
                world.flush();
                pooled = Projectile.obtain(0f, 0f);
                // Returned at once to the pool; the checks on pooled rely on the release drawing
                // this same instance.
                Projectile.free(pooled);
                // The middle of the unit, taken before any step moves it.
                launchY = unit.getPosition().y + unit.getHeight() / 2f;
                unit.combat.target = target;
                unit.setState(StateId.RELEASE);
                for (int i = 0; i < 14; i++) {
                    world.step(0.1f);
                    states.add(unit.getState());
                    targets.add(unit.combat.target);
                }
                world.dispose();
                Gdx.app.exit();
            }
        }, config);
        assertSame(ReleaseState.instance, states.get(0));
        assertSame(target, targets.get(0));
        // By the fifth step, 0.5 s in, the target has been cleared.
        assertNull(targets.get(4));
        assertSame(unit, pooled.getOwner());
        assertSame(target, pooled.getBodyActor());
        assertEquals(launchY, pooled.getPosition().y, 1e-4f);
        assertSame(IdleState.INSTANCE, states.get(states.size() - 1));
    }
}
