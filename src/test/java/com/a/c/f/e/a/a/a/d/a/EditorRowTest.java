/*
 * Clicks an editor row while no entry is set, to check that the text-input dialog stays closed. It
 * then sets Entry(7, 3) and a limit of 30, opens the dialog through the row's button and submits
 * "25". Finally it reopens the dialog and submits an empty entry. The expected requests carry 0a
 * for the first amount, since 25 is capped at 30 / 3 = 10, and 01 for the empty one.
 */
package com.a.c.f.e.a.a.a.d.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.f.e.a.a.a.TextInputDialog;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

/** An editor row asks for an amount in the text-input dialog and sends it, kept between 1 and limit / unit size. */
class EditorRowTest {
    private static Throwable failure;
    /**
     * Whether the dialog was visible right after the click without an entry and right after the
     * click with one.
     */
    private static boolean openWithoutEntry, openWithEntry;

    @Test
    void aRowSendsTheTypedAmountCappedByTheLimitAndOneForAnEmptyEntry() throws Throwable {
        // The predicate waits on the last amount, 01, which only the empty submission produces.
        final GameRun run = GameRun.run(() -> edit(), text -> text.contains("00 00 00 01"));
        failure = run.failure;
        final String printed = run.printed;
        assertNull(failure);
        assertFalse(openWithoutEntry);
        assertTrue(openWithEntry);
        final String out = printed;
        // 25 typed with a limit of 30 and a unit size of 3 gives a cap of 30 / 3 = 10, sent as 0a
        // after the entry's 07.
        assertTrue(out.contains("tcp cmd=27 sub=76 bytes=4c 00 00 00 07 00 00 00 0a"), out);
        assertTrue(out.contains("tcp cmd=27 sub=76 bytes=4c 00 00 00 07 00 00 00 01"), out);
    }

    private static void edit() {
        // the panel as the game screen registers it, shown, and its row
        final EditorPanel panel = MainGame.instance.getGameScreen().hudLayer.get(EditorPanel.class);
        panel.setVisible(true);
        final EditorPanel.EditorRow row = (EditorPanel.EditorRow) panel.getChildren().first();
        row.setSize(200, 50);
        final Stage stage = MainGame.instance.getGameScreen().getStage();
        final TextInputDialog dialog = MainGame.instance.getGameScreen().hudLayer.get(TextInputDialog.class);
        // No entry is set yet, so this click must leave the dialog closed.
        click(row);
        openWithoutEntry = dialog.isVisible();
        // The entry must be set before the next click for the dialog to open.
        panel.screen = new EditorPanel.Entry(7, 3);
        MainGame.state.stats.limit = 30;
        click(row.getChildren().first()); // the row's button (ColoredButton)
        openWithEntry = dialog.isVisible();
        type(stage, "25");
        // Clicking the row again reopens the dialog for the second, empty submission, which must
        // send 1.
        click(row);
        type(stage, "");
    }

    /**
     * Each character goes to the stage as a key-typed event for the focused field, then an Enter
     * key-down submits it; an empty string sends only the Enter.
     */
    private static void type(Stage stage, String text) {
        for (char c : text.toCharArray()) stage.keyTyped(c);
        stage.keyDown(Input.Keys.ENTER);
    }
}
