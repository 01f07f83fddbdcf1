/*
 * Shows the game screen's KeyPadPanel and picks the second KeyButton in tree order. It sends that
 * button two left-button touch-down and touch-up pairs through the stage at its centre. After each
 * pair it records EncryptedPrefs.keyFlag and keyIndex. The flag should be set with the button's
 * slot index after the first pair, and cleared after the second.
 */
package com.a.c.f.e.a.a.a.u.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.EncryptedPrefs;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

/** On the game screen's key pad window, clicks on a key slot's button, sent as touch events to the stage, start and stop waiting for that slot's key. */
class KeyPadPanelTest {
    /**
     * Index 0 holds the state after the first click and index 1 the state after the second.
     */
    private static final boolean[] flags = new boolean[2];
    private static final int[] indexes = new int[2];
    private static int slotIndex;

    @Test
    void clickingASlotAwaitsItsKeyAndClickingAgainStops() throws Exception {
        final GameRun run = GameRun.run(KeyPadPanelTest::clickTwice);
        assertNull(run.failure);
        assertTrue(flags[0]);
        assertEquals(slotIndex, indexes[0]);
        assertFalse(flags[1]);
    }

    private static void clickTwice() {
        final KeyPadPanel panel = MainGame.instance.getGameScreen().hudLayer.get(KeyPadPanel.class);
        final Stage stage = panel.getStage();
        panel.setVisible(true);
        stage.act(0f);
        panel.validate();
        final Array<KeyButton> buttons = new Array<>();
        collect(panel, buttons);
        final KeyButton button = buttons.get(1);
        // The button's parent is cast to KeySlot, so the button must sit directly in its slot.
        slotIndex = ((KeyPadPanel.KeySlot) button.getParent()).index;
        // Cleared first, so a set flag after the first click can only come from that click.
        EncryptedPrefs.keyFlag = false;
        for (int i = 0; i < 2; i++) {
            // The centre goes from local to stage to screen coordinates, because Stage.touchDown
            // takes screen coordinates and maps them back to find the actor hit.
            final Vector2 at = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
            stage.stageToScreenCoordinates(at);
            stage.touchDown((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
            stage.touchUp((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
            flags[i] = EncryptedPrefs.keyFlag;
            indexes[i] = EncryptedPrefs.keyIndex;
        }
    }

    private static void collect(final Actor actor, final Array<KeyButton> found) {
        if (actor instanceof KeyButton) found.add((KeyButton) actor);
        // Collects depth-first and keeps descending below a KeyButton, so buttons.get(1) is the
        // second KeyButton met.
        if (actor instanceof Group) for (final Actor child : ((Group) actor).getChildren()) collect(child, found);
    }
}
