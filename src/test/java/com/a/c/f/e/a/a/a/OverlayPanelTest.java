package com.a.c.f.e.a.a.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.badlogic.gdx.Input;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

/** The game screen's overlay (OverlayPanel, as GameScreen registers it): shown, it hides on a click (ClickAction) and on ENTER, not on another key (KeyUpListener). */
class OverlayPanelTest {
    private static final StringBuilder seen = new StringBuilder();

    @Test
    void aClickOrEnterHidesTheOverlay() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final OverlayPanel overlay = MainGame.instance.getGameScreen().hudLayer.get(OverlayPanel.class);
            overlay.setVisible(true);
            GameRun.click(overlay);
            // This should be false, because the click hid the overlay.
            seen.append(overlay.isVisible()).append(' ');
            // The overlay is shown again, since the click left it hidden.
            overlay.setVisible(true);
            // SPACE must leave the overlay shown; only ENTER hides it.
            overlay.getStage().keyUp(Input.Keys.SPACE);
            seen.append(overlay.isVisible()).append(' ');
            overlay.getStage().keyUp(Input.Keys.ENTER);
            seen.append(overlay.isVisible());
        });
        assertNull(run.failure);
        // These are the results after the click, SPACE and ENTER, in that order.
        assertEquals("false true false", seen.toString());
    }
}
