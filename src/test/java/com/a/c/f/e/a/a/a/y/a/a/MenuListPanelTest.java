/*
 * Adds one menu entry with id 7, shows and then hides the HUD's MenuPanel, and clicks every child
 * of its first ButtonRow. The run stops once the three row requests appear in the output. The test
 * then checks the request sent on showing and the three row requests as exact substrings of what
 * was printed.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import static com.game.client.GameRun.first;
import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.PhysicsWorld;
import com.a.c.c.h.MenuItem;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

/** The HUD's menu list (y/a/a MenuPanel): shown, it asks for its list; a row's three buttons send their requests with the row's entry id. */
class MenuListPanelTest {
    @Test
    void aRowsButtonsSendTheirRequestsWithTheEntrysId() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final MenuItem entry = new MenuItem();
            entry.id = 7;
            PhysicsWorld.menuItems.add(entry);
            final MenuPanel list = MainGame.instance.getGameScreen().hudLayer.get(MenuPanel.class);
            list.setVisible(true);
            list.setVisible(false);
            final MenuPanel.ButtonRow row = first(list, MenuPanel.ButtonRow.class);
            // The children are copied to an array first, so a click that changes the row cannot
            // disturb the loop over it.
            for (Actor button : row.getChildren().toArray(Actor.class)) {
                click(button);
            }
        }, out -> out.contains("cmd=2 sub=0") && out.contains("cmd=27 sub=14") && out.contains("cmd=69 sub=0"));
        assertNull(run.failure);
        assertTrue(run.printed.contains("tcp cmd=55 sub=1"), run.printed);
        for (String line : new String[] {"tcp cmd=2 sub=0 bytes=00 00 00 00 07", "tcp cmd=27 sub=14 bytes=0e 00 00 00 07", "tcp cmd=69 sub=0 bytes=00 00 00 03 07"}) {
            assertTrue(run.printed.contains(line), line + " in " + run.printed);
        }
    }

}
