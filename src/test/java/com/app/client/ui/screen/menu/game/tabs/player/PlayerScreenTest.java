/*
 * Fills the shared InventoryPanel bag with two fresh items and shows the PlayerScreen from the
 * game screen's HUD. It reads the tab count and the selected tab, selects tab 1, then counts the
 * ItemButtons anywhere under the window. The test expects three tabs, tab 0 selected at first, and
 * one button for each bag item.
 */
package com.app.client.ui.screen.menu.game.tabs.player;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.f.InventoryPanel;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The player screen, found in the game screen's HudLayer: shown, it has its three tabs; the inventory tab, selected, lists the bag. */
class PlayerScreenTest {
    private static int tabs, selected, itemButtons;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final MainGame game = MainGame.instance;
            // The bag is static, so it is cleared first. Leftover items would add buttons and
            // break the exact count of 2.
            InventoryPanel.bag.clear();
            InventoryPanel.bag.add(item(7));
            InventoryPanel.bag.add(item(8));
            final PlayerScreen screen = game.getGameScreen().hudLayer.get(PlayerScreen.class);
            screen.setVisible(true);
            tabs = screen.getTabCount();
            // Read before select(1), so this value is the tab selected when the screen is first
            // shown.
            selected = screen.getSelectedTab();
            screen.select(1);
            itemButtons = count(screen, ItemButton.class);
        });
        failure = run.failure;
    }

    /**
     * Builds an item whose own id and definition id are the same number, with a fresh Type, so
     * neither the definition nor its type is null.
     */
    private static Item item(int id) {
        final Item item = new Item();
        item.id = id;
        item.definition = new Item.Definition();
        item.definition.id = id;
        item.definition.type = new Item.Type();
        return item;
    }

    /**
     * Counts matches through the whole tree: each child adds one if it is an instance of the type,
     * plus whatever its own subtree holds. For example, a Table holding two ItemButtons adds 2.
     */
    private static int count(Group group, Class<?> type) {
        int found = 0;
        for (Actor child : group.getChildren()) {
            found += type.isInstance(child) ? 1 : 0;
            if (child instanceof Group) {
                found += count((Group) child, type);
            }
        }
        return found;
    }

    @Test
    void showingThePlayerScreenAddsItsTabsAndItsInventoryTabListsTheBag() {
        assertNull(failure);
        assertEquals(3, tabs);
        assertEquals(0, selected);
        assertEquals(2, itemButtons);
    }
}
