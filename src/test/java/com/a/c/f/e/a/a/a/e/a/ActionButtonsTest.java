/*
 * Shows three HUD windows in turn: the game menu panel, the menu frame and the slot pair. In each
 * it clicks the first button of the matching type. The printed output is then checked for the
 * three requests those clicks send. The run happens once in @BeforeAll, and its results reach the
 * test through static fields.
 */
package com.a.c.f.e.a.a.a.e.a;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.client.screen.game.hud.HudLayer;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The game menu panel's and the menu frame's action buttons and the slot pair's reset button, found in the game screen's HUD, send their requests. */
class ActionButtonsTest {
    private static String printed;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final HudLayer hud = MainGame.instance.getGameScreen().hudLayer;
            final MenuPanel panel = hud.get(MenuPanel.class);
            // Each window is made visible before its button is searched for and clicked.
            panel.setVisible(true);
            GameRun.click(GameRun.first(panel, EncryptedLabelButton.class));
            final MenuFrame frame = hud.get(MenuFrame.class);
            frame.setVisible(true);
            GameRun.click(GameRun.first(frame, ActionButton.class));
            final SlotPair pair = hud.get(SlotPair.class);
            pair.setVisible(true);
            GameRun.click(GameRun.first(pair, StyledButton.class));
        }, out -> out.contains("sub=42") && out.contains("cmd=44") && out.contains("sub=41"));
        failure = run.failure;
        printed = run.printed;
    }


    @Test
    void panelsActionButtonPerformsItsActionTheFramesSendsItsPacketAndThePairsResets() {
        assertNull(failure);
        assertTrue(printed.contains("tcp cmd=27 sub=41"), printed);
        // The sub=42 request must carry these exact bytes, not just the sub-command.
        assertTrue(printed.contains("tcp cmd=27 sub=42 bytes=2a 00 00 00 64"), printed);
        assertTrue(printed.contains("tcp cmd=44"), printed);
    }
}
