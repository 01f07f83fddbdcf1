/*
 * Puts two score entries, ids 7 and 9, into PhysicsWorld.scores and has the score panel rebuild
 * its rows. It then collects the PaintedButtons under the panel, counts them and clicks the first
 * one. The test checks that two rows were made and that the printed output holds a record request
 * ending in the first entry's id. The scenario runs inside GameRun.run and hands its results to
 * the test through static fields.
 */
package com.a.c.f.e.a.a.a.c.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.PhysicsWorld;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.c.TabbedScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

/** The score tab of the game screen's tabbed screen (a game tab) lists one row per score entry; a row's record button asks the server for that entry's record. */
class ScorePanelTest {
    /**
     * Static so the scenario lambda can pass results out to the test method; rows is the number of
     * PaintedButtons found under the panel.
     */
    private static Throwable failure;
    private static int rows;

    @Test
    void eachScoreGetsARowWhoseRecordButtonRequestsItsRecord() throws Throwable {
        // The predicate looks for sub=36 in the printed text, the sub-command of the expected
        // record request.
        final GameRun run = GameRun.run(() -> clickRecord(), text -> text.contains("sub=36"));
        failure = run.failure;
        final String printed = run.printed;
        assertNull(failure);
        assertEquals(2, rows);
        // The trailing 07 matches first.id, so the request belongs to the row of the first score
        // entry.
        assertTrue(printed.contains("tcp cmd=27 sub=36 bytes=24 00 00 00 07"), printed);
    }

    private static void clickRecord() {
        final TabbedScreen screen = MainGame.instance.getGameScreen().hudLayer.get(TabbedScreen.class);
        screen.setVisible(true);
        final ScorePanel panel = GameRun.first(screen, ScorePanel.class);
        final Item first = new Item();
        first.id = 7;
        final Item second = new Item();
        second.id = 9;
        PhysicsWorld.scores = new Array<>(new Item[] {first, second});
        // The rows are rebuilt from PhysicsWorld.scores here, so this call must come after the
        // scores are set for both entries to get a row.
        panel.onHidden();
        final Array<PaintedButton> buttons = new Array<>();
        find(panel, buttons);
        rows = buttons.size;
        // buttons.first() is the button found earliest in child order, and the expected 07 ties it
        // to the first entry.
        click(buttons.first());
    }

    /**
     * Searches depth first; a PaintedButton's own children are not searched, so a button nested
     * inside another is not counted.
     */
    private static void find(Actor actor, Array<PaintedButton> found) {
        if (actor instanceof PaintedButton) found.add((PaintedButton) actor);
        else if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) find(child, found);
    }
}
