/*
 * Switches MainGame to the menu screen, shows the tabbed screen, clicks its first
 * EncryptedLabelButton and records whether the text-input dialog opened, then clicks the dialog's
 * message label. The run is given sub=37 to look for in the printed output, and the test checks
 * that a cmd=27 sub=37 request was printed.
 */
package com.a.c.f.e.a.a.a.c.a;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.f.e.a.a.a.TextInputDialog;
import com.a.c.f.e.a.a.a.c.TabbedScreen;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The tabbed screen's help tab, outside a game: its report button opens the text-input dialog, whose submit sends the text. */
class HelpPanelTest {
    private static boolean dialogOpened;
    private static String printed;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        // Static fields are used because @BeforeAll is static and the lambda assigns them.
        final GameRun run = GameRun.run(() -> {
            final MainGame game = MainGame.instance;
            final TabbedScreen screen = game.getGameScreen().hudLayer.get(TabbedScreen.class);
            // The screen is shown only after showMenuScreen, since its help tab appears once it is
            // shown outside a game.
            game.showMenuScreen();
            screen.setVisible(true);
            GameRun.click(GameRun.first(screen, EncryptedLabelButton.class));
            final TextInputDialog dialog = game.getGameScreen().hudLayer.get(TextInputDialog.class);
            dialogOpened = dialog.isVisible();
            // The dialog's message label is clicked without typing anything first.
            GameRun.click(dialog.getMessageLabel());
        }, out -> out.contains("sub=37"));
        failure = run.failure;
        printed = run.printed;
    }


    @Test
    void reportButtonAsksForTheTextAndSendsIt() {
        assertNull(failure);
        assertTrue(dialogOpened);
        assertTrue(printed.contains("tcp cmd=27 sub=37"), printed);
    }
}
