/*
 * Fills the item list with two items, opens one entry's item menu and picks its first option, all
 * inside a GameRun session that ends on cmd=36 output. The ids read from the entry buttons, the
 * menu's visibility before and after the pick, and its button count are kept in static fields for
 * the single test.
 */
package com.game.app.ui.panel.content.view.widget.list.page;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The inventory's item list view, shown on the game screen, its entry buttons clicked in a hidden window. */
class ItemListViewTest {
    private static String printed;
    private static final List<Integer> listed = new ArrayList<>();
    private static int options;
    private static boolean menuOpen, menuOpenAfter;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            showAndChoose();
        }, text -> text.contains("cmd=36"));
        failure = run.failure;
        printed = run.printed;
    }

    private static void showAndChoose() {
        // Ids 11 and 12 are added to MainGame.state.items before the view is shown, so the view
        // lists them.
        for (int id : new int[] {11, 12}) {
            final Item item = new Item();
            item.id = id;
            MainGame.state.items.add(item);
        }
        final ItemListView view = MainGame.instance.getGameScreen().hudLayer.get(ItemListView.class);
        view.setVisible(true);
        // Lays out the view so its entry rows exist when they are walked below.
        view.validate();
        final List<ItemButton> entries = new ArrayList<>();
        for (Actor child : view.entries.getChildren()) {
            if (child instanceof com.badlogic.gdx.scenes.scene2d.ui.Table) {
                for (Actor button : ((com.badlogic.gdx.scenes.scene2d.ui.Table) child).getChildren()) {
                    // Every child of a row Table is cast to ItemButton; any other actor there
                    // would throw ClassCastException.
                    entries.add((ItemButton) button);
                    listed.add(((ItemButton) button).getItem().id);
                }
            }
        }
        // Clicks the second entry, the item with id 12.
        click(entries.get(1));
        final ItemMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        menuOpen = menu.isVisible();
        final List<Button> buttons = new ArrayList<>();
        // Only direct Button children of the menu are collected; buttons nested deeper are not
        // counted.
        for (Actor child : menu.getChildren()) {
            if (child instanceof Button) {
                buttons.add((Button) child);
            }
        }
        options = buttons.size();
        click(buttons.get(0));
        menuOpenAfter = menu.isVisible();
    }

    @Test
    void anEntryOpensTheItemDialogForItsItemAndTheChosenOptionSendsTheItemRequest() {
        assertNull(failure);
        assertEquals(List.of(11, 12), listed);
        assertTrue(menuOpen);
        assertEquals(3, options);
        assertFalse(menuOpenAfter);
        // The last byte, 0c, is 12 in hex, the id of the clicked entry.
        assertTrue(printed.contains("tcp cmd=36 sub=4 bytes=04 00 00 00 0c"), printed);
        // an entry is no quick-use button: its click sends no use-item request
        assertFalse(printed.contains("cmd=52"), printed);
    }
}
