/*
 * Runs one GameRun in @BeforeAll that drives two HUD dialogs and stores the outcomes for two
 * tests. First, ItemMenu is shown for a bare slot actor with registered item 2, a default option
 * and a list of two options; each option records the item it runs with. Its first button is
 * clicked, and the dialog's visibility and its host's pending flag are read. Second, ContextMenu
 * is shown with one action made by create(7) and one null entry. Its entries are counted, the
 * first is clicked, and the values the action received are kept.
 */
package com.a.c.f.e.a.a.a.j;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.c.j.Item;
import com.app.client.screen.game.hud.HudLayer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Array;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client.ui.screen.widget.menu.popup.ContextMenu;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The game screen's dialogs, opened the way the slot and row listeners open them, in a hidden window. */
class ItemMenuTest {
    /**
     * Holds the items passed to Option.run. One click on the first option should leave exactly
     * item 2 here.
     */
    private static final List<Item> used = new ArrayList<>();
    /**
     * Holds the values MenuAction.run saw; create(7) should make it 7.
     */
    private static final List<Object> sent = new ArrayList<>();
    private static int listed;
    private static int menuEntries;
    private static boolean updateAsked, dialogOpen, dialogOpenAfter, menuOpenAfter;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> openAndChoose());
        failure = run.failure;
    }

    /**
     * Registering the item lets Item.findById return it, so the assertion compares against the
     * same registered item.
     */
    private static Item item(int id) {
        final Item item = new Item();
        item.id = id;
        Item.register(item);
        return item;
    }

    private static void openAndChoose() {
        item(1);
        item(2);
        final HudLayer hud = MainGame.instance.getGameScreen().hudLayer;
        // The menu is shown for a plain actor placed on the game stage at 100,100 with a size of
        // 88 by 88, as a slot would be.
        final Actor slot = new Actor();
        slot.setBounds(100, 100, 88, 88);
        MainGame.instance.getGameScreen().getStage().addActor(slot);
        final ItemMenu.Option use = option(), drop = option();
        // as a slot listener does: its item, the default option, and the options listed
        final ItemMenu menu = hud.get(ItemMenu.class);
        // use is both the default option and the first one listed, so clicking the first button
        // runs it with item 2.
        menu.show(slot, Item.findById(2), use, new ItemMenu.Option[] {use, drop});
        dialogOpen = menu.isVisible();
        final Array<Button> buttons = buttons(menu);
        listed = buttons.size;
        click(buttons.first());
        // Expected true: choosing an option leaves the menu's host with an update pending.
        updateAsked = menu.host.pending;
        dialogOpenAfter = menu.isVisible();

        final ContextMenu popup = hud.get(ContextMenu.class);
        // run reads value, which the action returned by create(7) is expected to hold; the test
        // checks it is 7.
        final ContextMenu.MenuAction open = new ContextMenu.MenuAction() {
            @Override
            public void run() {
                sent.add(value);
            }
        };
        // The null entry must produce no button, so only one entry is listed.
        popup.show(300, 300, 10, new ContextMenu.MenuAction[] {open.create(7), null});
        final Array<Button> entries = buttons(popup);
        menuEntries = entries.size;
        click(entries.first());
        menuOpenAfter = popup.isVisible();
    }

    /**
     * Each option made here records the item it is run with into used.
     */
    private static ItemMenu.Option option() {
        return new ItemMenu.Option() {
            @Override
            public String getName() {
                return "";
            }

            @Override
            public void run(Item item) {
                used.add(item);
            }
        };
    }

    /**
     * Collects direct Button children only, one level deep.
     */
    private static Array<Button> buttons(com.badlogic.gdx.scenes.scene2d.Group group) {
        final Array<Button> buttons = new Array<>();
        for (Actor child : group.getChildren()) {
            if (child instanceof Button) {
                buttons.add((Button) child);
            }
        }
        return buttons;
    }

    @Test
    void theItemDialogListsTheOptionsAndAChoiceRunsWithTheSlotsItemAndCloses() {
        assertNull(failure);
        assertTrue(dialogOpen);
        assertEquals(2, listed);
        assertEquals(List.of(Item.findById(2)), used);
        assertFalse(dialogOpenAfter);
        assertTrue(updateAsked);
    }

    @Test
    void theContextMenuSkipsEmptyEntriesAndAChoiceRunsItsActionWithItsValue() {
        assertNull(failure);
        assertEquals(1, menuEntries);
        assertEquals(List.of(7), sent);
        assertFalse(menuOpenAfter);
    }
}
