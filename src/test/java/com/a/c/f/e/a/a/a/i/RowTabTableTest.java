/*
 * Opens the privileges RowTabTable three times in one GameRun inside @BeforeAll. The first opening
 * follows two registered privileges with Privilege.enabled set. The second follows adding a third
 * privilege without setting the flag, and the third follows setting the flag again.
 * Privilege.enabled acts as the changed marker: building the tabs is expected to clear it. A later
 * opening should rebuild only when it is set again. Tab counts, the first page's identity and a
 * row's selection are saved for the single test.
 */
package com.a.c.f.e.a.a.a.i;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.a.c.f.e.a.a.a.i.a.RowItem;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client.data.privileges.EntryView;
import com.game.client.data.privileges.Privilege;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The privileges window of the game screen: a tab per privilege, rebuilt only when the list changed. */
class RowTabTableTest {
    private static int tabs, tabsUnchanged, tabsChanged, entries;
    private static boolean dirtyAfterBuild;
    private static Actor firstPage, firstPageUnchanged;
    private static Object selected;
    private static EntryView second;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        failure = GameRun.run(RowTabTableTest::openThreeTimes).failure;
    }

    /**
     * Privilege.add registers each privilege in a shared static list, so each call grows what
     * later openings see.
     */
    private static Privilege privilege(int level, int views) {
        final Privilege privilege = new Privilege();
        privilege.level = level;
        for (int i = 0; i < views; i++) {
            privilege.entryViews.add(new EntryView());
        }
        Privilege.add(privilege);
        return privilege;
    }

    private static void openThreeTimes() {
        // The second entry view of the level-1 privilege is kept so it can be compared by identity
        // with what clicking the row's second child selects.
        second = privilege(1, 2).entryViews.get(1);
        privilege(2, 1);
        Privilege.enabled = true;
        final RowTabTable window = MainGame.instance.getGameScreen().hudLayer.get(RowTabTable.class);
        window.setVisible(true);
        // validate lays the window out now, so its tabs and pages exist before they are counted.
        window.validate();
        tabs = window.getTabCount();
        // Expected false: building the tabs resets the flag.
        dirtyAfterBuild = Privilege.enabled;
        firstPage = window.getShowables().first();
        final RowItem row = (RowItem) firstPage;
        entries = row.getChildren().size;
        click(row.getChildren().get(1));
        selected = row.selected;

        window.close();
        // Adding a privilege without setting the flag should leave the tabs as built: still 2 tabs
        // and the very same first page object.
        privilege(3, 0);
        window.setVisible(true);
        tabsUnchanged = window.getTabCount();
        firstPageUnchanged = window.getShowables().first();

        window.close();
        // Setting the flag again makes the next opening rebuild, giving 3 tabs for the 3
        // registered privileges.
        Privilege.enabled = true;
        window.setVisible(true);
        tabsChanged = window.getTabCount();
    }

    @Test
    void eachPrivilegeGetsATabListingItsEntriesAndTheTabsAreRebuiltOnlyWhenTheListChanged() {
        assertNull(failure);
        assertEquals(2, tabs);
        assertFalse(dirtyAfterBuild);
        assertEquals(2, entries);
        assertSame(second, selected);
        assertEquals(2, tabsUnchanged);
        assertSame(firstPage, firstPageUnchanged);
        assertEquals(3, tabsChanged);
    }
}
