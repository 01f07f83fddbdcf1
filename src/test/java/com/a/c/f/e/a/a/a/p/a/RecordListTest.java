/*
 * Adds a record whose two items hold data 7 and 8, then shows the game screen's ItemPanel and
 * finds its RecordList page. It clicks the page's first row, then clicks the first Button child of
 * the HUD's ContextMenu. The row count, the menu's visibility before and after that click, and the
 * entries are kept in static fields. The run waits for printed text containing sub=28.
 */
package com.a.c.f.e.a.a.a.p.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.GameContext;
import com.a.c.c.records.Record;
import com.a.c.f.e.a.a.a.p.ItemPanel;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client.ui.screen.widget.menu.popup.ContextMenu;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The item window's page lists its record's items from its pool; a row's click opens the popup menu whose first entry sends its request for the row's item. */
class RecordListTest {
    private static String printed;
    private static final List<Button> entries = new ArrayList<>();
    private static int rows;
    private static boolean menuOpen, menuOpenAfter;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> clickRowThenFirstEntry(), text -> text.contains("sub=28"));
        failure = run.failure;
        printed = run.printed;
    }

    private static void clickRowThenFirstEntry() {
        final Record record = new Record();
        for (int data : new int[] {7, 8}) {
            final Record.Item item = new Record.Item();
            item.data = data;
            record.items.add(item);
        }
        GameContext.records.add(record);
        final ItemPanel window = MainGame.instance.getGameScreen().hudLayer.get(ItemPanel.class);
        // Hidden first and then shown, so the window goes from hidden to shown even if it started
        // visible.
        window.setVisible(false);
        window.setVisible(true);
        window.validate();
        final RecordList page = find(window);
        // The page is validated on its own so its children are laid out before they are counted.
        page.validate();
        // Every direct child of the page counts as a row; 2 are expected, one per item.
        rows = page.getChildren().size;
        click(page.getChildren().first());
        final ContextMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ContextMenu.class);
        menuOpen = menu.isVisible();
        // Only direct Button children of the menu are taken as entries; two are expected.
        for (Actor child : menu.getChildren()) {
            if (child instanceof Button) entries.add((Button) child);
        }
        click(entries.get(0));
        menuOpenAfter = menu.isVisible();
    }

    private static RecordList find(Group group) {
        for (Actor child : group.getChildren()) {
            if (child instanceof RecordList) return (RecordList) child;
            // A subtree that holds a match is searched twice, once to test and once to return it;
            // one with no match gives null and the loop goes on.
            if (child instanceof Group && find((Group) child) != null) return find((Group) child);
        }
        return null;
    }

    @Test
    void aRowOfTheRecordsItemsOpensItsTwoEntriesAndTheFirstSendsItsRequestForTheRowsItem() {
        assertNull(failure);
        assertEquals(2, rows);
        assertTrue(menuOpen);
        assertEquals(2, entries.size());
        assertFalse(menuOpenAfter);
        // The first row is the item with data 7, and the expected frame ends with 07.
        assertTrue(printed.contains("tcp cmd=27 sub=28 bytes=1c 00 00 00 07"), printed);
    }
}
