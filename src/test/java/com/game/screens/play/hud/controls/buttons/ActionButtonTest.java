/*
 * Checks that the action button on the game screen's HUD is visible, is attached to a stage, and
 * when clicked prints the command with cmd 37 and sub 5.
 */
package com.game.screens.play.hud.controls.buttons;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

/** The game screen's action button, clicked, sends the action (cmd 37 sub 5). */
class ActionButtonTest {
    /**
     * The flag is static because the lambda passed to GameRun.run writes it and the assertions
     * read it afterwards.
     */
    private static boolean shown;

    @Test
    void theHudActionButtonSendsTheAction() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final ActionButton button = MainGame.instance.getGameScreen().hudLayer.get(ActionButton.class);
            // A button that is visible but not added to any stage could not receive the click, so
            // both conditions are recorded.
            shown = button.isVisible() && button.getStage() != null;
            click(button);
        }, text -> text.contains("cmd=37"));
        assertNull(run.failure);
        assertTrue(shown);
        // The printed output is passed as the failure message, so a failing run shows what was
        // actually sent.
        assertTrue(run.printed.contains("cmd=37 sub=5"), run.printed);
    }
}
