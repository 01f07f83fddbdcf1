/*
 * Clicks HUD buttons of the game screen during a GameRun and compares the server's printed lines,
 * minus cmd=0 ones, with three expected packets in order. The predicate given to GameRun.run
 * checks the printed text for at least three such lines. The report button is clicked twice, first
 * while a cooldown runs and then with it reset, and only the second click must produce a packet.
 */
package com.a.c.f.e.a.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.c.PhysicsWorld;
import com.app.client.screen.game.hud.HudLayer;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.network.NetworkState;
import com.game.play.screen.inventory.panel.slot.ItemSlotButton;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The game screen's HUD request buttons, clicked through its stage, reach the game-server stand-in. */
class HudRequestButtonsTest {
    private static GameRun run;

    @BeforeAll
    static void start() throws Exception {
        run = GameRun.run(() -> {
            // Waits up to 400 x 50 ms = 20 s for the connection before any click.
            for (int i = 0; i < 400 && !NetworkState.connected; i++) {
                Thread.sleep(50);
            }
            final HudLayer hud = MainGame.instance.getGameScreen().hudLayer;
            click(hud.get(MenuButton.class));
            // a running item cooldown keeps the report button from sending
            PhysicsWorld.cooldownStart = System.currentTimeMillis();
            PhysicsWorld.cooldownDuration = 60_000L;
            click(hud.get(ReportButton.class));
            // A start of 0 leaves no running cooldown, so this second click must send.
            PhysicsWorld.cooldownStart = 0L;
            click(hud.get(ReportButton.class));
            click(hud.get(ItemSlotButton.class));
        }, printed -> lines(printed).size() >= 3);
    }

    private static List<String> lines(String printed) {
        // cmd=0 lines are left out of every comparison and of the wait predicate.
        return printed.lines().filter(l -> !l.startsWith("tcp cmd=0 ")).toList();
    }

    @Test
    void theMenuButtonSendsItsRequestTheReportButtonSendsOnlyOnceTheCooldownIsOverAndTheSlotButtonUsesItsSlot() {
        assertNull(run.failure);
        assertEquals(List.of("tcp cmd=27 sub=22 bytes=16", "tcp cmd=21 sub=1 bytes=01 00 00 00 03",
                "tcp cmd=52 sub=0 bytes=00 00 00 00 01"), lines(run.printed));
    }
}
