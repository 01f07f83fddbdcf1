/*
 * Runs the key pad's key rebinding in one GameRun session that ends once cmd=46 has been printed.
 * The pad is shown and laid out, and its fourth TextButton is clicked to start waiting for a key.
 * F is then sent through the current input processor. EncryptedPrefs is read before and after, and
 * the printed output is checked for the stored key in the settings that were sent.
 */
package com.game.app.input;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.EncryptedPrefs;
import com.a.c.f.e.a.a.a.u.a.KeyPadPanel;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

/** The game screen's key pad: its wait for a key, finished by a key press through the game screen's input, in a hidden window. */
class GameInputHandlerTest {
    /**
     * Static because the static awaitAndPress writes them from inside the run.
     */
    private static Throwable failure;
    private static boolean waiting, waitingAfter, taken;
    private static int stored;

    @Test
    void theNextKeyIsStoredForTheAwaitedSlotAndTheSettingsAreSent() throws Exception {
        final GameRun run = GameRun.run(() -> awaitAndPress(), text -> text.contains("cmd=46"));
        failure = run.failure;
        final String line = run.printed;
        assertNull(failure);
        assertTrue(waiting);
        assertTrue(taken);
        assertFalse(waitingAfter);
        assertEquals(Input.Keys.F, stored);
        // the 4th key (slot 3) after 12 setting bytes and the 4-byte client version
        assertTrue(line.contains("cmd=46"), line);
        // Input.Keys.F is 34 in libGDX, so it is formatted as 22, between three zero bytes and
        // four more.
        assertTrue(line.contains(" 00 00 00 " + String.format("%02x", Input.Keys.F) + " 00 00 00 00"), line);
    }

    private static void awaitAndPress() {
        MainGame.instance.showGameScreen();
        final KeyPadPanel pad = MainGame.instance.getGameScreen().hudLayer.get(KeyPadPanel.class);
        pad.setVisible(true);
        // Acting the stage once and validating lay out the pad before its buttons are collected
        // and clicked.
        pad.getStage().act(0f);
        pad.validate();
        final TextButton button = buttons(pad, new com.badlogic.gdx.utils.Array<>()).get(3);
        click(button);
        waiting = EncryptedPrefs.keyFlag;
        // True when the input processor consumed the key.
        taken = Gdx.input.getInputProcessor().keyDown(Input.Keys.F);
        waitingAfter = EncryptedPrefs.keyFlag;
        // Reads the slot chosen by the click, at EncryptedPrefs.keyIndex.
        stored = EncryptedPrefs.sizes[EncryptedPrefs.keyIndex];
    }

    private static com.badlogic.gdx.utils.Array<TextButton> buttons(Actor actor, com.badlogic.gdx.utils.Array<TextButton> found) {
        // A TextButton is kept without searching its own children; other groups are walked
        // depth-first.
        if (actor instanceof TextButton) found.add((TextButton) actor);
        else if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) buttons(child, found);
        return found;
    }
}
