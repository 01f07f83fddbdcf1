/*
 * Adds a single menu entry with id 7 and calls the MenuPanel's onHidden hook directly. It then
 * reads the table inside the panel's first child, counts its rows and clicks the first three
 * children of the first row. The entry list is cleared before the run ends, and the test requires
 * exactly one row and the three recorded requests in that order.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.c.PhysicsWorld;
import com.a.c.c.h.MenuItem;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.client.GameRun;
import com.game.client.MainGame;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The game screen's menu panel lists one row per menu entry; a row's buttons send their requests with the entry's id. */
class MenuPanelTest {
    private static int rows;

    @Test
    void rowButtonsSendTheirEntrysId() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final MenuItem entry = new MenuItem();
            entry.id = 7;
            PhysicsWorld.menuItems.add(entry);
            final MenuPanel panel = MainGame.instance.getGameScreen().hudLayer.get(MenuPanel.class);
            panel.onHidden();
            // The casts assume the panel's first child is a ScrollPane wrapping a Table; any other
            // layout ends the run here with a ClassCastException.
            final Table table = (Table) ((ScrollPane) panel.getChildren().first()).getActor();
            rows = table.getChildren().size;
            final Group row = (Group) table.getChildren().first();
            for (int i = 0; i < 3; i++) click(row.getChildren().get(i));
            PhysicsWorld.menuItems.clear();
        }, text -> text.contains("cmd=2 sub=0") && text.contains("cmd=27 sub=14") && text.contains("cmd=69 sub=0"));
        assertNull(run.failure);
        assertEquals(1, rows);
        // pressable: reload (cmd 2), toggle: the entry's code (27/14), menu: the health request (cmd 69)
        assertEquals(List.of("tcp cmd=2 sub=0 bytes=00 00 00 00 07", "tcp cmd=27 sub=14 bytes=0e 00 00 00 07",
                "tcp cmd=69 sub=0 bytes=00 00 00 03 07"), run.requests());
    }
}
