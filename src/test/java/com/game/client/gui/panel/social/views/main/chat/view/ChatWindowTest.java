/*
 * Makes the HUD's message ticker visible, clicks it, and records whether the chat panel opened,
 * its laid-out bounds and its input row's stage position. The test expects a 1247 × 610 panel
 * centred in the scaled world and an input row with non-negative stage coordinates.
 */
package com.game.client.gui.panel.social.views.main.chat.view;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client.screens.game.hud.widgets.MessageTicker;
import com.game.core.WorldConstants;
import org.junit.jupiter.api.Test;

/** A click on the HUD's message ticker opens the chat window at its page size, centred, its input on the stage. */
class ChatWindowTest {
    /**
     * Slots 0 to 3 hold the chat's x, y, width and height; slots 4 and 5 hold the input row's
     * stage x and y.
     */
    private static final float[] seen = new float[6];
    private static boolean open;

    @Test
    void theTickerOpensTheChatOnTheStage() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final MessageTicker ticker = MainGame.instance.getGameScreen().hudLayer.get(MessageTicker.class);
            ticker.setVisible(true); // a message came in
            // click() fires at the actor's centre, so this size puts it at local (200, 20).
            ticker.setSize(400f, 40f);
            click(ticker);
            final ChatPanel chat = MainGame.instance.getGameScreen().hudLayer.get(ChatPanel.class);
            open = chat.isVisible();
            // Validated before reading so the bounds reflect the applied layout.
            chat.validate();
            seen[0] = chat.getX();
            seen[1] = chat.getY();
            seen[2] = chat.getWidth();
            seen[3] = chat.getHeight();
            // peek() takes the last child of the panel.
            final Vector2 input = chat.getChildren().peek().localToStageCoordinates(new Vector2()); // the input row
            seen[4] = input.x;
            seen[5] = input.y;
        });
        assertNull(run.failure);
        assertTrue(open);
        assertEquals(1247f, seen[2]);
        assertEquals(610f, seen[3]);
        // Centring, for example: with a scaled width of 1280, x would be (1280 − 1247) / 2 = 16.5.
        assertEquals((WorldConstants.scaledWidth - 1247f) / 2f, seen[0]);
        assertEquals((WorldConstants.scaledHeight - 610f) / 2f, seen[1]);
        assertTrue(seen[4] >= 0f && seen[5] >= 0f, seen[4] + "," + seen[5]);
    }
}
