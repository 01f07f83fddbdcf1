/*
 * Registers three items, the middle one with its last constructor flag false, then shows the HUD's
 * ItemCatalogPanel and reads the tab count, selection and page visibility. It then clicks the
 * second tab button and reads them again, and finally hides and reshows the panel to count the
 * tabs once more. Everything runs once in @BeforeAll inside GameRun, and the tests assert on the
 * stored static values. Two tabs are expected, so only the items with that flag true get a tab.
 */
package com.game.core.ui.screens.hud.windows.tabs.catalog;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.cache.ItemRegistry;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.core.ui.screens.hud.windows.tabs.catalog.entries.ItemEntryView;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The HUD's item catalog, found in the game screen's HudLayer: one tab per catalog item, a click on a tab shows its page. */
class ItemCatalogPanelTest {
    private static int tabs, selectedAfterShow, selectedAfterClick, tabsAfterReshow;
    private static boolean firstShown, secondShown, firstShownAfterClick, secondShownAfterClick;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final MainGame game = MainGame.instance;
            // Clearing first leaves exactly these three items, so the tab count does not depend on
            // items registered elsewhere.
            ItemRegistry.clear();
            ItemRegistry.register(new ItemRegistry(1, "Sword", "", "", "sharp", null, true));
            ItemRegistry.register(new ItemRegistry(2, "Hidden", "", "", "", null, false));
            ItemRegistry.register(new ItemRegistry(3, "Shield", "", "", "round", null, true));
            final ItemCatalogPanel catalog = game.getGameScreen().hudLayer.get(ItemCatalogPanel.class);
            catalog.setVisible(true);
            tabs = catalog.getTabCount();
            selectedAfterShow = catalog.getSelectedTab();
            // The same page objects are read before and after the click, so the visibility checks
            // see the click's effect on them.
            final Array<ItemEntryView> pages = find(catalog, ItemEntryView.class);
            firstShown = pages.get(0).isVisible();
            secondShown = pages.get(1).isVisible();
            // The panel is laid out before GameRun.click is used on one of its buttons.
            catalog.validate();
            // The second ContrastTextButton in depth-first order is taken as the "Shield" tab, and
            // selection is expected to move from 0 to 1.
            click(find(catalog, ContrastTextButton.class).get(1));
            selectedAfterClick = catalog.getSelectedTab();
            firstShownAfterClick = pages.get(0).isVisible();
            secondShownAfterClick = pages.get(1).isVisible();
            // A hide and reshow must still give two tabs, not a second set added on top of the
            // first.
            catalog.setVisible(false);
            catalog.setVisible(true);
            tabsAfterReshow = catalog.getTabCount();
        });
        failure = run.failure;
    }

    /**
     * Searches nested groups pre-order. An actor that is both a match and a Group is added and
     * then searched as well.
     */
    private static <T extends Actor> Array<T> find(Group group, Class<T> type) {
        final Array<T> found = new Array<>();
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Group) {
                found.addAll(find((Group) child, type));
            }
        }
        return found;
    }

    @Test
    void showingTheCatalogAddsATabPerVisibleItemAndShowsTheFirst() {
        assertNull(failure);
        assertEquals(2, tabs);
        assertEquals(0, selectedAfterShow);
        assertTrue(firstShown);
        assertFalse(secondShown);
        assertEquals(2, tabsAfterReshow);
    }

    @Test
    void clickingATabShowsItsPageAndHidesTheOther() {
        assertNull(failure);
        assertEquals(1, selectedAfterClick);
        assertFalse(firstShownAfterClick);
        assertTrue(secondShownAfterClick);
    }
}
