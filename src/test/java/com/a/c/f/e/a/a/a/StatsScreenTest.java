/*
 * Fills the stats screen found in the overlay group with two labels, clicks its second entry, then
 * sets the message dialog's content and clicks its first button, recording the visibility of each
 * after its click. The captured requests come back from run.requests(); the tests read index 0 as
 * the stats click's request and index 1 as the dialog's. The buttons helper collects every Button
 * in a group's subtree and is how both clicks find their targets.
 */
package com.a.c.f.e.a.a.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.c.f.e.a.OverlayGroup;
import com.a.c.f.e.a.a.a.B.MessageDialog;
import com.app.client.screen.game.hud.HudLayer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Array;
import com.game.client.GameRun;
import com.game.client.MainGame;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The game screen's stats screen (in its overlay group) and message dialog send their request on a click, against the game-server stand-in. */
class StatsScreenTest {
    private static List<String> sent;
    private static int entries;
    private static boolean statsOpen, messageOpen;
    private static Throwable failure;

    @BeforeAll
    static void run() throws Exception {
        // The condition on the printed text names both expected requests, one with cmd=21 and one
        // with cmd=27 sub=35.
        final GameRun run = GameRun.run(StatsScreenTest::scenario, text -> text.contains("cmd=21 sub=") && text.contains("cmd=27 sub=35"));
        failure = run.failure;
        sent = run.requests();
    }

    private static void scenario() {
        final HudLayer hud = MainGame.instance.getGameScreen().hudLayer;

        final StatsScreen stats = GameRun.first(hud.get(OverlayGroup.class), StatsScreen.class);
        // Two labels are passed, and the first test expects that many Buttons on the screen.
        stats.setItems((byte) 2, 7, "", "", new String[] {"a", "b"});
        stats.setVisible(true);
        Array<Button> rows = buttons(stats, new Array<>());
        entries = rows.size;
        // rows.get(1) is the second entry, at index 1.
        click(rows.get(1));
        statsOpen = stats.isVisible();

        final MessageDialog message = hud.get(MessageDialog.class);
        message.setContent((byte) 3, "");
        message.setVisible(true);
        // first() is the first Button in tree order among the dialog's descendants.
        click(buttons(message, new Array<>()).first());
        messageOpen = message.isVisible();
    }

    @Test
    void aStatsEntryClosesTheScreenAndSendsItsKindIndexAndSlot() {
        assertNull(failure);
        assertEquals(2, entries);
        assertFalse(statsOpen);
        assertEquals("tcp cmd=27 sub=35 bytes=23 02 00 00 00 07 01", sent.get(0));
    }

    @Test
    void theMessageDialogsConfirmSendsItsCodeAndCloses() {
        assertNull(failure);
        assertFalse(messageOpen);
        // Exactly two requests in the whole scenario, and the message is the list itself.
        assertEquals(2, sent.size(), sent.toString());
        // Only the first 15 characters are compared, so the dialog request's sub value and bytes
        // are left unchecked.
        assertEquals("tcp cmd=21 sub=", sent.get(1).substring(0, 15));
    }

    /**
     * Depth-first; a Button's own children are not searched, so a Button nested inside another is
     * not collected.
     */
    private static Array<Button> buttons(Group group, Array<Button> found) {
        for (Actor child : group.getChildren()) {
            if (child instanceof Button) found.add((Button) child);
            else if (child instanceof Group) buttons((Group) child, found);
        }
        return found;
    }
}
