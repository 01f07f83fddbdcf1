package com.a.c.f.e.a.a.a.e.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

/** The level-select window on the game screen, opened with a result waiting: its slot's indicator (TextStrings) plays it and draws over the slot. */
class LevelSelectResultTest {

    @Test
    void openingTheWindowPlaysTheWaitingResultOnItsSlot() throws Exception {
        // A one-element array lets the lambda hand back a value that the test reads after the run.
        final int[] left = new int[1];
        final GameRun run = GameRun.run(() -> {
            final MainGame game = MainGame.instance;
            game.showGameScreen();
            // The waiting result is set before the window is opened and a frame is rendered.
            MainGame.state.direction.result = 1;
            game.getGameScreen().hudLayer.get(LevelSelectScreen.class).setVisible(true);
            game.render();
            left[0] = MainGame.state.direction.result;
        });
        assertNull(run.failure);
        // Opening the window and rendering one frame is expected to take the waiting 1 and leave
        // -1.
        assertEquals(-1, left[0]);
    }
}
