/*
 * Builds a RowListPanel over a two-cell Column on the game screen's stage once for the class. It
 * records where each RowView lands after layout, then clicks the second row. The run's failure,
 * printed output and the positions are kept in static fields for the single test to check.
 */
package com.a.c.f.e.a.a.a.n.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.buffer.model.Column;
import com.app.client.screen.game.GameScreen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A row list panel over a column of two cells, on the game screen's stage; the second row is clicked. */
class RowListPanelTest {
    private static String printed;
    private static final Array<Vector2> positions = new Array<>();
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final GameScreen screen = MainGame.instance.getGameScreen();
            // The cells have ids 4 and 7 and points (100,200) and (300,150); the test expects each
            // row at its cell's point, in cell order.
            final Column column = new Column(1, "", "", new Column.Cell[] {
                new Column.Cell(4, "", 100f, 200f), new Column.Cell(7, "", 300f, 150f)});
            final RowListPanel panel = new RowListPanel(screen.getSpriteRenderer(), column);
            panel.setSize(800f, 600f);
            screen.getStage().addActor(panel);
            // Layout runs before the rows are gathered and their positions read.
            panel.layout();
            final Array<RowListPanel.RowView> rows = new Array<>();
            collect(panel, rows);
            for (RowListPanel.RowView row : rows) {
                positions.add(new Vector2(row.getX(), row.getY()));
            }
            GameRun.click(rows.get(1));
        }, text -> text.contains("cmd=27 sub=54"));
        failure = run.failure;
        printed = run.printed;
    }

    /**
     * Depth-first search that stops descending at a RowView, so rows are gathered in child order.
     */
    private static void collect(Group group, Array<RowListPanel.RowView> rows) {
        for (Actor child : group.getChildren()) {
            if (child instanceof RowListPanel.RowView) {
                rows.add((RowListPanel.RowView) child);
            } else if (child instanceof Group) {
                collect((Group) child, rows);
            }
        }
    }

    @Test
    void eachCellIsARowAtItsPointAndAClickSendsItsId() {
        assertNull(failure);
        assertEquals(new Array<>(new Vector2[] {new Vector2(100f, 200f), new Vector2(300f, 150f)}), positions);
        // The clicked row comes from the cell built with id 7, and the expected frame ends with
        // 07.
        assertTrue(printed.contains("tcp cmd=27 sub=54 bytes=36 00 00 00 07"), printed);
    }
}
