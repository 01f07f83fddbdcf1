/*
 * Drives many HUD windows through one scenario. Each window's item slot is clicked to open the
 * item dialog, whose option count is recorded before its first option is picked. Along the way it
 * records which bag items the inventories list under their filters, and it clicks the exit and
 * request buttons. The shared bag, InventoryPanel.bag, is filled and cleared between steps, so the
 * order of steps decides what each panel lists. The four tests read the recorded lists and the
 * printed requests.
 */
package com.a.c.f.e.a.a.a.e.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.f.InventoryPanel;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.a.c.f.e.a.a.a.j.ItemTable;
import com.app.client.screen.game.hud.HudLayer;
import com.a.c.f.e.a.a.a.d.a.ContentLayer;
import com.game.client.ui.widgets.screens.game.buttons.TextBuilder;
import com.ui.button.ItemRow;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A window's slots and request buttons as their panels make them, clicked in a hidden window. */
class ItemSlotsTest {
    private static String printed;
    /**
     * Per openAndPick call, in call order: the dialog's direct Button count if the click opened
     * it, else 0.
     */
    private static final List<Integer> options = new ArrayList<>();
    /**
     * tileListed holds item ids from the tile set's grid, menuListed those from the menu screen's
     * inventory, and listed the items from the level-select inventory.
     */
    private static final List<Integer> tileListed = new ArrayList<>();
    private static final List<Integer> menuListed = new ArrayList<>();
    private static final List<Item> listed = new ArrayList<>();
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            clickSlotsAndButtons();
        }, ItemSlotsTest::allSent);
        failure = run.failure;
        printed = run.printed;
    }

    /**
     * Builds an item whose id, definition id and type id are set; the bag filters are checked
     * through the type.
     */
    private static Item item(int id, int type) {
        final Item item = new Item();
        item.id = id;
        item.definition = new Item.Definition();
        item.definition.id = id;
        item.definition.type = new Item.Type();
        item.definition.type.id = type;
        return item;
    }

    private static void clickSlotsAndButtons() {
        final MainGame game = MainGame.instance;
        // Shows and renders the game screen once so its HUD windows exist before they are looked
        // up.
        game.showGameScreen();
        game.render();
        final HudLayer hud = game.getGameScreen().hudLayer;
        final ItemMenu menu = hud.get(ItemMenu.class);
        // Item 4 has type 5 and item 6 has type 1; the tile set's grid lists only 4.
        InventoryPanel.bag.add(item(4, 5));
        InventoryPanel.bag.add(item(6, 1));
        final TileSet tiles = hud.get(TileSet.class);
        // Slot ids 11 to 20 are written into each window's slot; each pick must send the item
        // request ending in that id.
        openAndPick(tiles, tiles.firstButton, 11, menu);
        for (Actor button : grid(tiles).getChildren()) {
            tileListed.add(((ItemButton) button).getItem().id);
        }
        final SlotPair pair = hud.get(SlotPair.class);
        openAndPick(pair, pair.leftSlot, 12, menu);
        final SlotEntry entry = hud.get(SlotEntry.class);
        openAndPick(entry, entry.forwordItem, 13, menu);
        final MenuPanel gameMenu = hud.get(MenuPanel.class);
        openAndPick(gameMenu, gameMenu.useSlot, 14, menu);
        for (Actor child : gameMenu.getChildren()) {
            // Clicks every IconButton directly under the game menu; the exit button's cmd=27
            // sub=39 is expected from here.
            if (child instanceof IconButton) click(child);
        }
        final MenuView view = hud.get(MenuView.class);
        openAndPick(view, view.startButton, 15, menu);
        final MenuFrame frame = hud.get(MenuFrame.class);
        openAndPick(frame, frame.touchableArea, 16, menu);
        final ClickRouter.Host host = hud.get(ClickRouter.Host.class);
        openAndPick(host, host.firstText, 17, menu);
        final ItemTable table = hud.get(ItemTable.class);
        openAndPick(table, table.textTable, 18, menu);
        final LevelSelectScreen level = hud.get(LevelSelectScreen.class);
        openAndPick(level, first(level, TextBuilder.class), 19, menu);
        final ContentLayer layer = hud.get(ContentLayer.class);
        // The layer's last child serves as its slot here.
        openAndPick(layer, layer.getChildren().peek(), 20, menu);
        // the layer's header lists the bag from its pool
        layer.setVisible(true);
        // Id 0 keeps the item the header listed; its first button holds bag item 4, which gives
        // the request ending in 04.
        openAndPick(layer, first(layer, ItemButton.class), 0, menu);
        final ItemRow row = hud.get(ItemRow.class);
        // The row's button is given item 22 beforehand, so openAndPick, called with 0, keeps it.
        first(row, ItemButton.class).setItem(item(22, 1));
        openAndPick(row, row, 0, menu);
        // Emptied so that only item 21 is in the bag for the next panel.
        InventoryPanel.bag.clear();

        InventoryPanel.bag.add(item(21, 1));
        // This is the s-package InventoryPanel, not the imported f-package one that owns the bag;
        // it lists item 21 and sends its request.
        final com.a.c.f.e.a.a.a.s.InventoryPanel slotsPanel = hud.get(com.a.c.f.e.a.a.a.s.InventoryPanel.class);
        slotsPanel.setVisible(true);
        openAndPick(slotsPanel, first(slotsPanel, ItemButton.class), 0, menu);

        // Ready item 23 sits beside 21 in the bag; the menu screen's inventory must list only 21.
        final Item ready = item(23, 1);
        ready.ready = true;
        InventoryPanel.bag.add(ready);
        for (Actor actor : game.getMenuScreen().getStage().getActors()) {
            if (actor instanceof InventoryPanel) {
                actor.setVisible(true);
                // The two-argument grid reads the panel's own first child as a ScrollPane around a
                // Table, rather than searching the window's children.
                for (Actor button : grid((Group) actor, true).getChildren()) {
                    menuListed.add(((ItemButton) button).getItem().id);
                }
            }
        }
        InventoryPanel.bag.clear();

        // the e/a inventory screen's request button (MenuClickListener), made as the screen shows
        final InventoryScreen screen = hud.get(InventoryScreen.class);
        screen.setVisible(true);
        // This click is expected to print a cmd=44 request.
        click(first(screen, IconButton.class));

        // Items 7 (type 33), 8 and 171 are added before the window shows, because showing it makes
        // the inventory list the bag; the test expects 7 and 171.
        InventoryPanel.bag.add(item(7, 33));
        InventoryPanel.bag.add(item(8, 1));
        InventoryPanel.bag.add(item(171, 1));
        // the level-select window's inventory (its filter KeyEventFilter) lists the bag as the window shows
        level.setVisible(true);
        final InventoryPanel inventory = first(level, InventoryPanel.class);
        // Child 0 of the inventory must be a ScrollPane wrapping a Table, or the casts throw into
        // failure.
        final Table grid = (Table) ((ScrollPane) inventory.getChild(0)).getActor();
        for (Actor button : grid.getChildren()) {
            listed.add(((ItemButton) button).getItem());
        }
    }

    /** Opens the window, clicks the slot holding the item, notes the dialog's options and picks the first. */
    private static void openAndPick(Actor window, Actor slot, int id, ItemMenu menu) {
        // With id 0 the slot keeps the item it already holds.
        window.setVisible(true);
        if (id != 0 && slot instanceof ItemButton) ((ItemButton) slot).setItem(item(id, 1));
        if (id != 0 && slot instanceof TextBuilder) ((TextBuilder) slot).setItem(item(id, 1));
        // Hidden first, so isVisible after the click reflects only this click.
        menu.setVisible(false);
        click(slot);
        final List<Button> buttons = buttons(menu);
        // Counts only the dialog's direct Button children; if there are none, get(0) throws and
        // the scenario ends in failure.
        options.add(menu.isVisible() ? buttons.size() : 0);
        click(buttons.get(0));
        // Hidden again so the next window starts with no other window shown.
        window.setVisible(false);
    }

    /**
     * Pre-order depth-first search: the actor itself first, then each child's subtree in order,
     * null if nothing matches.
     */
    private static <T extends Actor> T first(Actor actor, Class<T> type) {
        if (type.isInstance(actor)) return type.cast(actor);
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                final T found = first(child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Table grid(Group inventory, boolean itself) {
        return (Table) ((ScrollPane) inventory.getChild(0)).getActor();
    }

    /**
     * Returns the Table inside the first direct InventoryPanel child, or null if the window has
     * none.
     */
    private static Table grid(Group window) {
        for (Actor child : window.getChildren()) {
            if (child instanceof InventoryPanel) return (Table) ((ScrollPane) ((Group) child).getChild(0)).getActor();
        }
        return null;
    }

    /**
     * Direct children only, in child order.
     */
    private static List<Button> buttons(Group group) {
        final List<Button> buttons = new ArrayList<>();
        for (Actor child : group.getChildren()) {
            if (child instanceof Button) {
                buttons.add((Button) child);
            }
        }
        return buttons;
    }

    private static void click(Actor target) {
        // Aims at the target's centre in stage coordinates.
        final Vector2 at = target.localToStageCoordinates(new Vector2(target.getWidth() / 2, target.getHeight() / 2));
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            final InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(MainGame.instance.getGameScreen().getStage());
            event.setStageX(at.x);
            event.setStageY(at.y);
            // Touch-down then touch-up are fired straight at the target, so no hit test runs and
            // no other actor can take the event.
            target.fire(event);
        }
    }

    @Test
    void eachItemWindowsSlotOpensTheItemDialogAndItsFirstOptionSendsTheItemRequest() {
        assertNull(failure);
        // TileSet, SlotPair, SlotEntry, MenuPanel, MenuView, MenuFrame, ClickRouter.Host, ItemTable, LevelSelectScreen,
        // d/a ContentLayer's slot and its header's first button, com.ui.button ItemRow, s InventoryPanel
        assertEquals(List.of(2, 1, 2, 1, 2, 1, 1, 1, 1, 2, 3, 1, 1), options);
        assertTrue(printed.contains("tcp cmd=36 sub=4 bytes=04 00 00 00 04"), printed);
        // Ids 11 to 20 come from the slots set in openAndPick, 21 from the s-package panel and 22
        // from the row.
        for (int id = 11; id <= 22; id++) {
            assertTrue(printed.contains(String.format("tcp cmd=36 sub=4 bytes=04 00 00 00 %02x", id)), printed);
        }
        // a cell is no quick-use button: its click sends no use-item request
        assertFalse(printed.contains("cmd=52"), printed);
        // the game menu's exit button sends its command
        assertTrue(printed.contains("tcp cmd=27 sub=39"), printed);
    }

    @Test
    void aWindowsInventoryListsTheBagThroughItsFilter() {
        assertNull(failure);
        // Only item 4 of the two items then in the bag passes the tile set's filter.
        assertEquals(List.of(4), tileListed);
        // the menu screen's inventory lists only the items not ready yet (ReadyPredicate)
        assertEquals(List.of(21), menuListed);
    }

    /** Every request the scenario makes has reached the stand-in. */
    private static boolean allSent(String text) {
        for (int id = 11; id <= 22; id++) {
            if (!text.contains(String.format("tcp cmd=36 sub=4 bytes=04 00 00 00 %02x", id))) return false;
        }
        // Besides ids 11 to 22 it needs the header's item-4 request, the exit command and the
        // request button's cmd=44.
        return text.contains("bytes=04 00 00 00 04") && text.contains("tcp cmd=27 sub=39") && text.contains("tcp cmd=44 sub=");
    }

    @Test
    void aRequestButtonsClickReachesTheServer() {
        assertNull(failure);
        assertTrue(printed.contains("tcp cmd=44 sub="), printed);
    }

    @Test
    void theInventoryListsOnlyTheItemsItsFilterAccepts() {
        assertNull(failure);
        // Item 8 is the one dropped, leaving 7 and 171 in bag order.
        assertEquals(List.of(7, 171), listed.stream().map(i -> i.id).toList());
    }
}
