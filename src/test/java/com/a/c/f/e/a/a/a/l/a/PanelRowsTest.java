package com.a.c.f.e.a.a.a.l.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

/** The HUD's check-box list (l/a Panel, as GameScreen registers it): an entry's row comes from its pool, and a click on an open row that is off asks for the entry. */
class PanelRowsTest {
    private static int rows;

    @Test
    void aRowFromThePoolAsksForItsEntryWhenClicked() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final Panel panel = MainGame.instance.getGameScreen().hudLayer.get(Panel.class);
            panel.setVisible(true);
            panel.addEntry(5);
            // The group is laid out before counting so that the row for entry 5 is among its
            // children.
            panel.group.validate();
            rows = panel.group.getChildren().size;
            // The new row is off, so this click asks for entry 5: sub byte 00, then 5 in four
            // bytes.
            click(panel.group.getChildren().first());
        }, out -> out.contains("cmd=56 sub=0"));
        assertNull(run.failure);
        assertEquals(1, rows);
        assertTrue(run.printed.contains("tcp cmd=56 sub=0 bytes=00 00 00 00 05"), run.printed);
    }
}
