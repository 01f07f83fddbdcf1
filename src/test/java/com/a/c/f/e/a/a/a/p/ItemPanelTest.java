/*
 * Opens the game screen's ItemPanel over two added records and checks three things. It makes one
 * tab per record, and the visible RecordList shows the record of the chosen tab. Closing and
 * reopening the panel does not add tabs. The run waits on printed text for a cmd=27 sub=71 frame.
 * The asserted frame ends with 05, the key of the first record.
 */
package com.a.c.f.e.a.a.a.p;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.GameContext;
import com.a.c.c.records.Record;
import com.a.c.f.e.a.a.a.p.a.RecordList;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The item window of the game screen, opened twice over two records, in a hidden window. */
class ItemPanelTest {
    private static String printed;
    /**
     * Both counts are expected to be 2, one per record, so reopening must not add the tabs a
     * second time.
     */
    private static int tabs, tabsAfterReopening;
    private static Record shownFirst, shownAfterChoosing;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            openTwice();
        }, text -> text.contains("cmd=27 sub=71"));
        failure = run.failure;
        printed = run.printed;
    }

    private static void openTwice() {
        // Records with keys 5 and 9 are appended to the shared GameContext list before the window
        // is shown.
        for (int key : new int[] {5, 9}) {
            final Record record = new Record();
            record.key = key;
            GameContext.records.add(record);
        }
        final ItemPanel window = MainGame.instance.getGameScreen().hudLayer.get(ItemPanel.class);
        window.setVisible(true);
        tabs = window.getTabCount();
        shownFirst = find(window);
        // Choosing index 1 should make the RecordList of the second record the visible one.
        window.select(1);
        shownAfterChoosing = find(window);
        // The window is closed and then shown again, so that the second count covers a reopening.
        window.close();
        window.setVisible(true);
        tabsAfterReopening = window.getTabCount();
    }

    private static Record find(com.badlogic.gdx.scenes.scene2d.Group group) {
        for (com.badlogic.gdx.scenes.scene2d.Actor child : group.getChildren()) {
            // Hidden children and their whole subtrees are skipped, so only a RecordList on a
            // fully shown path is returned.
            if (!child.isVisible()) {
                continue;
            }
            if (child instanceof RecordList) {
                return ((RecordList) child).record;
            }
            if (child instanceof com.badlogic.gdx.scenes.scene2d.Group) {
                final Record found = find((com.badlogic.gdx.scenes.scene2d.Group) child);
                // A null from one subtree lets the search go on to later siblings, and not stop
                // early.
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    void theWindowMakesATabOfEachRecordOnceAndAsksForTheFirst() {
        assertNull(failure);
        assertEquals(2, tabs);
        assertEquals(2, tabsAfterReopening);
        assertEquals(GameContext.records.get(0), shownFirst);
        assertEquals(GameContext.records.get(1), shownAfterChoosing);
        assertTrue(printed.contains("tcp cmd=27 sub=71 bytes=47 00 00 00 05"), printed);
    }
}
