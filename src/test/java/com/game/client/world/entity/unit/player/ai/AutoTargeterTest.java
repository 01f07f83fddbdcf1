package com.game.client.world.entity.unit.player.ai;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.a.c.Stage;
import com.a.c.PhysicsWorld;
import com.a.c.f.e.a.a.ActivateButton;
import com.a.c.c.TileRegistry;
import com.a.c.c.t.Decision;
import com.app.client.screen.game.hud.SkillBar;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client.Settings;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.client.world.entity.unit.player.Player;
import com.game.client.world.entity.unit.sensor.Sensor;
import org.junit.jupiter.api.Test;

class AutoTargeterTest {
    /**
     * Filled by play() inside the game run and checked after it returns.
     */
    private static String printed;
    private static Object picked, pickedAfterElite;
    private static Player rival;
    private static Sensor common;
    /**
     * In order: same party, other party, rival at peace, hero attacking all, hero in a safe zone.
     */
    private static final boolean[] modes = new boolean[5];
    private static Throwable failure;

    /** The local hero's auto-play, made with the hero and switched on by the HUD switch, stepped by the world, targets the hostile player before a nearer monster, skips an elite once elites are ignored, and uses the skill it has the mana for. */
    @Test
    void picksTheTargetItsRulesPick() throws Exception {
        final GameRun run = GameRun.run(() -> play(), text -> text.contains("cmd=21"));
        failure = run.failure;
        printed = run.printed;
        // Rethrown so a failure inside the run fails the test with its own cause, not as an
        // assertion on null fields.
        if (failure != null) {
            throw new AssertionError(failure);
        }
        assertSame(rival, picked);
        assertSame(common, pickedAfterElite);
        // of the two enabled skills only the one the hero has the mana for is used (cmd 21 sub 1, skill id 5)
        assertTrue(printed.contains("cmd=21 sub=1 bytes=01 00 00 00 05"), printed);
        assertFalse(printed.contains("bytes=01 00 00 00 06"));
        // party members in party mode leave each other alone; one who attacks all attacks a player at peace, but not from a safe zone
        assertFalse(modes[0]);
        assertTrue(modes[1]);
        assertFalse(modes[2]);
        assertTrue(modes[3]);
        assertFalse(modes[4]);
    }

    /**
     * An active unit at x on the line y = 0.
     */
    private static Unit body(float x) {
        final Unit unit = Unit.create(x, 0f);
        unit.setActive(true);
        return unit;
    }

    private static void play() throws InterruptedException {
        final com.game.engine.physics.PhysicsWorld world = new com.game.engine.physics.PhysicsWorld();
        new Stage(world);
        final Player hero = new Player(body(0f), true);
        hero.data.hp = 100;
        hero.data.decision.mode = Decision.Mode.ALL;
        final AutoTargeter targeter = (AutoTargeter) world.fixtures.peek(); // the local player's setup made it
        ActivateButton.onActivated(); // the auto-play switch on the HUD, clicked
        rival = new Player(body(6f), false);
        rival.data.hp = 100;
        rival.data.decision.mode = Decision.Mode.ALL;
        // The elite at x 1 is nearer than the rival at x 6, yet the rival must be picked: a
        // hostile player outranks a nearer monster.
        final Sensor elite = new Sensor(body(1f), new Sensor.Template(null, 1));
        PhysicsWorld.players.add(hero);
        PhysicsWorld.players.add(rival);
        PhysicsWorld.sensors.add(elite);
        world.flush();
        world.step(0.1f);
        picked = PhysicsWorld.target;

        // the rival leaves; a common monster farther off than the elite comes
        PhysicsWorld.players.removeValue(rival, true);
        // The target is cleared so the next step picks afresh instead of keeping the rival.
        PhysicsWorld.setTarget(null);
        // The common monster at x 4 is farther than the elite. With elites ignored it must still
        // be the one picked.
        common = new Sensor(body(4f), new Sensor.Template(null, 0));
        PhysicsWorld.sensors.add(common);
        Settings.ignoreElites = true;
        // two skills on the bar, both enabled: one costs 10 mana, the other 100; the hero, armed, has 50
        final TileRegistry.CellFinder cheap = new TileRegistry.CellFinder(new TileRegistry.Info(5, 1), new TileRegistry.Shape(10, 0));
        final TileRegistry.CellFinder dear = new TileRegistry.CellFinder(new TileRegistry.Info(6, 1), new TileRegistry.Shape(100, 0));
        MainGame.instance.getGameScreen().hudLayer.get(SkillBar.class).slots = new SkillBar.Slot[] {new SkillBar.Slot(cheap), new SkillBar.Slot(dear)};
        Settings.skillEnabled = new boolean[] {true, true};
        hero.data.mp = 50;
        hero.data.weaponType = 0;
        world.flush();
        // The step after this real 150 ms pause is the one expected to send the skill request
        // checked by the test.
        Thread.sleep(150);
        world.step(0.1f);
        pickedAfterElite = PhysicsWorld.target;
        // the attack modes decide which players are fair game
        hero.data.decision.mode = Decision.Mode.PARTY;
        rival.data.decision.mode = Decision.Mode.PARTY;
        hero.data.partyId = 7;
        rival.data.partyId = 7;
        // isCandidate is called directly, with no world step, so these checks cover only the mode
        // rules.
        modes[0] = targeter.isCandidate(rival);
        rival.data.partyId = 8;
        modes[1] = targeter.isCandidate(rival);
        rival.data.decision.mode = Decision.Mode.PEACE;
        modes[2] = targeter.isCandidate(rival);
        hero.data.decision.mode = Decision.Mode.ALL;
        modes[3] = targeter.isCandidate(rival);
        // Being in a safe zone must rule the rival out even though the hero attacks all.
        hero.data.safe = true;
        modes[4] = targeter.isCandidate(rival);
        world.dispose();
    }
}
