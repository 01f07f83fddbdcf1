/*
 * Clicks the HUD tile button first with the resource amount at 9 and then at 10, recording after
 * each click whether the tile overlay and the board overlay are visible. The four booleans land in
 * one list, ordered tile, board, tile, board, so the one assertion covers both sides of the
 * threshold.
 */
package com.a.c.f.e.a.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.c.f.e.a.OverlayGroup;
import com.game.app.ui.overlay.group.content.panels.TileOverlay;
import com.game.app.ui.overlay.group.content.panels.board.BoardOverlay;
import com.game.client.GameRun;
import com.game.client.GameSession;
import com.game.client.MainGame;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The HUD's tile button opens the tile overlay alone once the resources reach 10; below that it opens nothing. */
class TileButtonTest {
    /**
     * Static so the lambda passed to GameRun.run can add to it; filled in click order and never
     * cleared.
     */
    private static final List<Boolean> tileAndBoard = new ArrayList<>();

    @Test
    void theTileOverlayOpensAloneOnlyFromTenResources() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final OverlayGroup overlays = MainGame.instance.getGameScreen().hudLayer.get(OverlayGroup.class);
            final TileButton button = MainGame.instance.getGameScreen().hudLayer.get(TileButton.class);
            // Starts with the tile overlay hidden, so its false after the 9-resource click shows
            // that click left it closed.
            overlays.findChild(TileOverlay.class).hide();
            GameSession.current.resources.amount = 9;
            click(button);
            tileAndBoard.add(overlays.findChild(TileOverlay.class).isVisible());
            tileAndBoard.add(overlays.findChild(BoardOverlay.class).isVisible());
            GameSession.current.resources.amount = 10;
            click(button);
            tileAndBoard.add(overlays.findChild(TileOverlay.class).isVisible());
            tileAndBoard.add(overlays.findChild(BoardOverlay.class).isVisible());
        });
        assertNull(run.failure);
        // At 9 the tile overlay stays hidden while the board overlay is visible; at 10 the tile
        // overlay shows and the board overlay is hidden.
        assertEquals(List.of(false, true, true, false), tileAndBoard);
    }
}
