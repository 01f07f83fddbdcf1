/*
 * Opens the HUD's ListPanel inside one GameRun, sets three rows and checks that the panel holds
 * keyboard focus. It collects the RowButtons to read their captions, clicks the second one, then
 * resets the list to a single row. Finally it closes the panel with a click on whatever a hit test
 * finds at its close button. The output predicate watches for the "cmd=27 sub=53" request, and
 * run.printed holds the text that the first test searches.
 */
package com.app.game.ui.panel.menu.section.dialog.list;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The game screen's list dialog: its rows are set, then the second row is clicked. */
class ListPanelTest {
    private static String printed;
    private static final Array<String> captions = new Array<>();
    private static int rowsAfterResetting;
    private static boolean focused;
    private static boolean shownBeforeClosing;
    private static boolean shownAfterClosing;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final ListPanel panel = MainGame.instance.getGameScreen().hudLayer.get(ListPanel.class);
            panel.setVisible(true);
            panel.setRows("first", "second", "third");
            // Read right after setRows, so the test sees whether showing rows leaves the panel
            // with keyboard focus.
            focused = panel.getStage().getKeyboardFocus() == panel;
            final Array<ListPanel.RowButton> rows = new Array<>();
            collect(panel, rows);
            for (ListPanel.RowButton row : rows) {
                captions.add(row.getCaption());
            }
            // Index 1 is the row captioned "second".
            GameRun.click(rows.get(1));
            // setRows replaces the earlier rows, so the second collection finds exactly one.
            panel.setRows("only");
            rows.clear();
            collect(panel, rows);
            rowsAfterResetting = rows.size;
            // the tab window's close button, at the top right of the window
            shownBeforeClosing = panel.isVisible();
            // The hit test uses the panel's local coordinates and only touchable actors.
            // GameRun.click is then given whichever actor was found at that point.
            GameRun.click(panel.hit(964f, 598f, true));
            // Visibility is read only after four one-second act calls, and the test expects the
            // panel to be hidden by then.
            for (int i = 0; i < 4; i++) panel.act(1f);
            shownAfterClosing = panel.isVisible();
        }, text -> text.contains("cmd=27 sub=53"));
        failure = run.failure;
        printed = run.printed;
    }

    /**
     * A RowButton is collected without searching inside it. Any other Group is searched
     * recursively.
     */
    private static void collect(Group group, Array<ListPanel.RowButton> rows) {
        for (Actor child : group.getChildren()) {
            if (child instanceof ListPanel.RowButton) {
                rows.add((ListPanel.RowButton) child);
            } else if (child instanceof Group) {
                collect((Group) child, rows);
            }
        }
    }

    @Test
    void theRowsListTheTextsAndAClickSendsTheRowsIndex() {
        assertNull(failure);
        assertEquals(new Array<>(new String[] {"first", "second", "third"}), captions);
        assertTrue(focused);
        assertEquals(1, rowsAfterResetting);
        // The printed output is passed as the message, so a mismatch shows everything that was
        // sent.
        assertTrue(printed.contains("tcp cmd=27 sub=53 bytes=35 00 00 00 01"), printed);
    }

    @Test
    void theCloseButtonOfItsTabWindowTakesItAway() {
        assertNull(failure);
        assertTrue(shownBeforeClosing);
        assertFalse(shownAfterClosing);
    }
}
