/*
 * Runs one GameRun in @BeforeAll. It clicks every StyledButton among the ButtonHost's direct
 * children. It then shows the Panel, clicks its clearButton, and clicks each PressableButton in
 * its extraGroup, recording whether group and extraGroup end up visible. The run's predicate looks
 * for "cmd=27 sub=5", the request the first test expects in the printed text, and both tests read
 * the shared run.
 */
package com.a.c.f.e.a.a.a.l.a;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.client.screen.game.hud.HudLayer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The HUD's l/a button host: its toggle reports the host's code; the l/a panel's back button shows the list again. */
class HostAndPanelButtonsTest {
    /**
     * Kept static so both tests read the same run's failure and printed text.
     */
    private static GameRun run;
    private static boolean listShown, groupHidden;

    @BeforeAll
    static void start() throws Exception {
        run = GameRun.run(() -> {
            final HudLayer hud = MainGame.instance.getGameScreen().hudLayer;
            final ButtonHost host = hud.get(ButtonHost.class);
            host.setVisible(true);
            for (Actor child : host.getChildren()) {
                if (child instanceof StyledButton) GameRun.click(child);
            }
            final Panel panel = hud.get(Panel.class);
            panel.setVisible(true);
            // Clearing hides the list and shows extraGroup (as PanelTest checks), so the back
            // button inside extraGroup can be clicked next.
            GameRun.click(panel.clearButton);
            for (Actor child : panel.extraGroup.getChildren()) {
                if (child instanceof PressableButton) GameRun.click(child);
            }
            // After the back button, the list group should be visible again and extraGroup hidden.
            listShown = panel.group.isVisible();
            groupHidden = !panel.extraGroup.isVisible();
        }, out -> out.contains("cmd=27 sub=5"));
    }

    @Test
    void theHostsToggleReportsItsCode() {
        assertNull(run.failure);
        assertTrue(run.printed.contains("tcp cmd=27 sub=5 bytes=05 00 00 00 03"), run.printed);
    }

    @Test
    void thePanelsBackButtonShowsTheListAgain() {
        assertNull(run.failure);
        assertTrue(listShown);
        assertTrue(groupHidden);
    }
}
