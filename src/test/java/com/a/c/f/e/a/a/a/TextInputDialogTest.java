/*
 * Opens the HUD text-input dialog with a digits-only filter and a listener that appends to
 * received, types 4, x and 2 through the stage's keyTyped, and presses ENTER through keyDown. It
 * then reopens the dialog and clicks its PressableButton child. Both tests read the same results:
 * a single received entry 42 shows both that x was refused and that the cancel click handed
 * nothing on.
 */
package com.a.c.f.e.a.a.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.game.client.GameRun;
import com.game.client.MainGame;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The game screen's text-input dialog, typed into through the stage's key events in a hidden window. */
class TextInputDialogTest {
    private static final List<String> received = new ArrayList<>();
    private static boolean openBefore, openAfter, closedByCancel;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> typeAndSubmit());
        failure = run.failure;
    }

    private static void typeAndSubmit() {
        final TextInputDialog dialog = MainGame.instance.getGameScreen().hudLayer.get(TextInputDialog.class);
        // received::add is the listener that receives the submitted text.
        dialog.open("", new TextField.TextFieldFilter.DigitsOnlyFilter(), "", received::add);
        openBefore = dialog.isVisible();
        final Stage stage = dialog.getStage();
        for (char c : "4x2".toCharArray()) {
            // Stage.keyTyped delivers to the actor with keyboard focus, so this relies on open
            // leaving the dialog's field focused.
            stage.keyTyped(c);
        }
        // ENTER is sent as a key-down, not as a typed character.
        stage.keyDown(Input.Keys.ENTER);
        openAfter = dialog.isVisible();
        // opened again, its cancel button (a/a PressableButton) closes it without handing anything on
        dialog.open("", new TextField.TextFieldFilter.DigitsOnlyFilter(), "", received::add);
        com.badlogic.gdx.scenes.scene2d.Actor cancel = null;
        for (com.badlogic.gdx.scenes.scene2d.Actor child : dialog.getChildren()) {
            // Keeps the last PressableButton among the dialog's direct children; with none, cancel
            // stays null.
            if (child instanceof com.a.c.f.e.a.a.PressableButton) cancel = child;
        }
        GameRun.click(cancel);
        closedByCancel = !dialog.isVisible();
    }

    @Test
    void aDigitsFieldRefusesLettersAndEnterHandsTheTextToTheListenerAndCloses() {
        assertNull(failure);
        assertTrue(openBefore);
        assertEquals(List.of("42"), received);
        assertFalse(openAfter);
    }

    @Test
    void itsCancelButtonClosesIt() {
        assertNull(failure);
        assertTrue(closedByCancel);
        // Still only 42: the cancel click appended nothing.
        assertEquals(List.of("42"), received);
    }
}
