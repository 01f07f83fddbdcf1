/*
 * Builds a fresh GameState.World holding options 9 and 11, shows the HUD's AltPairPanel, finds its
 * OptionDialog and lays out the window, the dialog and its list before clicking the first row. The
 * buttons of the HUD's ContextMenu are then collected and the first is clicked, and the run stops
 * once "sub=24" is printed. The row count, the menu's visibility before and after, the entries and
 * the output are kept in static fields for the one test.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.a.c.Stage;
import com.a.c.f.a.b.j.BodyActor;
import com.app.ui.screen.AltPairPanel;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.app.data.options.OptionData;
import com.game.client.GameRun;
import com.game.client.GameState;
import com.game.client.MainGame;
import com.game.client.ui.screen.widget.menu.popup.ContextMenu;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The game screen's pairing window lists the world's options; a row's click opens the popup menu whose top entry sends its request for the row's option. */
class OptionDialogTest {
    private static String printed;
    private static final List<Button> entries = new ArrayList<>();
    private static int rows;
    private static boolean menuOpen, menuOpenAfter;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> clickRowThenTopEntry(), text -> text.contains("sub=24"));
        failure = run.failure;
        printed = run.printed;
    }

    private static void clickRowThenTopEntry() {
        GameState.world = new GameState.World();
        for (int id : new int[] {9, 11}) {
            final OptionData option = new OptionData();
            option.id = id;
            // Each option is given itself as parent, and both are expected as rows, so the count
            // checked is 2.
            option.parent = option;
            GameState.world.options.add(option);
        }
        final AltPairPanel window = MainGame.instance.getGameScreen().hudLayer.get(AltPairPanel.class);
        BodyActor.setInstance(new BodyActor(Stage.current, 0, 0f, 0f));
        window.setVisible(true);
        OptionDialog dialog = null;
        for (Actor child : window.getChildren()) {
            if (child instanceof OptionDialog) dialog = (OptionDialog) child;
        }
        // The dialog is hidden and shown again after the world's options exist, before its list is
        // read.
        dialog.setVisible(false);
        dialog.setVisible(true);
        // Layout runs from the outside in, window, then dialog, then the list table, before its
        // children are counted and clicked.
        window.layout();
        dialog.layout();
        Table list = null;
        for (Actor child : dialog.getChildren()) {
            if (child instanceof ScrollPane) list = (Table) ((ScrollPane) child).getActor();
        }
        list.layout();
        rows = list.getChildren().size;
        // Clicking the first row is what opens the context menu, whose top entry then acts on that
        // row's option.
        click(list.getChildren().first());
        final ContextMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ContextMenu.class);
        menuOpen = menu.isVisible();
        // Only direct Button children of the menu are collected; the test expects four of them.
        for (Actor child : menu.getChildren()) {
            if (child instanceof Button) entries.add((Button) child);
        }
        click(entries.get(0));
        // Read after the top entry's click, which is expected to close the menu.
        menuOpenAfter = menu.isVisible();
    }

    @Test
    void aRowOfTheWorldsOptionsOpensTheFourEntriesAndTheTopOneSendsItsRequestForTheRowsOption() {
        assertNull(failure);
        assertEquals(2, rows);
        assertTrue(menuOpen);
        assertEquals(4, entries.size());
        assertFalse(menuOpenAfter);
        assertTrue(printed.contains("tcp cmd=27 sub=24 bytes=18 00 00 00 09"), printed);
    }
}
