/*
 * Shows the player screen's first tab, writes figures into MainGame.state, finds the first
 * LikeSuffixOne and SlashPair lines on the screen, and calls each line's buildText on its own data
 * field, so the text is checked without drawing a frame.
 */
package com.a.c.f.e.a.a.a.f;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.app.client.ui.screen.menu.game.tabs.player.PlayerScreen;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

class StatsLinesTest {
    /**
     * These are instance fields that the lambda writes through the captured test instance and the
     * assertions read afterwards.
     */
    private String percent, pair;
    private Object onStage;

    /** The player screen's general tab shows the stats lines; each builds its text from the state's record: a percent reads "42%", a count "3/10". */
    @Test
    void generalTabLinesFormatTheStatesFigures() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final PlayerScreen screen = MainGame.instance.getGameScreen().hudLayer.get(PlayerScreen.class);
            screen.setVisible(true);
            screen.select(0);
            // The state is set before buildText is called, so the lines format these values and
            // not whatever the session started with.
            MainGame.state.metrics.percent = 42;
            MainGame.state.tally.current = 3;
            MainGame.state.tally.limit = 10;
            final LikeSuffixOne percentLine = GameRun.first(screen, LikeSuffixOne.class);
            final SlashPair pairLine = GameRun.first(screen, SlashPair.class);
            // A non-null stage shows the line is really attached to the shown screen, not just
            // constructed.
            onStage = percentLine.getStage();
            percent = percentLine.buildText(percentLine.data);
            pair = pairLine.buildText(pairLine.data);
        });
        assertNull(run.failure);
        assertNotNull(onStage);
        // The percent 42 formats as "42%", and the tally current 3 and limit 10 format as "3/10".
        assertEquals("42%", percent);
        assertEquals("3/10", pair);
    }

}
