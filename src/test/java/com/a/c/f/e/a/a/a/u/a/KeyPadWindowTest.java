/*
 * Shows the game screen, opens its KeyPadPanel and clicks every KeyButton of the first KeySlot
 * found. It then sends an F5 key-down straight to the current input processor. F5 should end up in
 * EncryptedPrefs.sizes at that slot's index, and a cmd=46 frame should be printed; the run also
 * waits for that frame.
 */
package com.a.c.f.e.a.a.a.u.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.EncryptedPrefs;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

/** The game screen's key pad: a slot's button waits for a key, the next key press goes to that slot and the settings go to the server. */
class KeyPadWindowTest {
    /**
     * slot starts at -1, so the check slot >= 0 shows that a real slot index was read.
     */
    private static int slot = -1, stored;

    private static KeyPadPanel.KeySlot firstSlot(Actor actor) {
        if (actor instanceof KeyPadPanel.KeySlot) return (KeyPadPanel.KeySlot) actor;
        if (actor instanceof Group)
            for (Actor child : ((Group) actor).getChildren()) {
                final KeyPadPanel.KeySlot found = firstSlot(child);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    void aSlotTakesTheNextKey() throws Exception {
        final GameRun run = GameRun.run(() -> {
            MainGame.instance.showGameScreen();
            final KeyPadPanel pad = MainGame.instance.getGameScreen().hudLayer.get(KeyPadPanel.class);
            pad.setVisible(true);
            final KeyPadPanel.KeySlot first = firstSlot(pad);
            slot = first.index;
            // Every direct KeyButton child of the slot is clicked, not only the first.
            for (Actor child : first.getChildren())
                if (child instanceof KeyButton) click(child);
            // Sent to whichever processor Gdx.input holds and not to the panel.
            Gdx.input.getInputProcessor().keyDown(Input.Keys.F5);
            stored = EncryptedPrefs.sizes[slot];
        }, text -> text.contains("cmd=46"));
        assertNull(run.failure);
        assertTrue(slot >= 0);
        assertEquals(Input.Keys.F5, stored);
        assertTrue(run.printed.contains("cmd=46"), run.printed);
    }
}
